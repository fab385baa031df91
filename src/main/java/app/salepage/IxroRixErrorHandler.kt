package app.salepage

import com.torlanix.graphql.api.ixrorix.Android_getIxroRixListQuery
import i.d.a.h.e

/**
 * Accepts any GraphQL errors for the staff board query without throwing, so they never fail the
 * stream.
 */
object IxroRixErrorHandler : Function2<List<e>, Android_getIxroRixListQuery.Data?, Unit> {
    override fun invoke(p1: List<e>, p2: Android_getIxroRixListQuery.Data?) {
    }
}
