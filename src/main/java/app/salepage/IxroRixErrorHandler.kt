/*
 * An error callback for the IxroRix list query that takes the GraphQL errors and data and returns
 * without throwing.
 */
package app.salepage

import com.torlanix.graphql.api.ixrorix.Android_getIxroRixListQuery
import com.apollographql.apollo.api.Error

object IxroRixErrorHandler : Function2<List<Error>, Android_getIxroRixListQuery.Data?, Unit> {
    override fun invoke(p1: List<Error>, p2: Android_getIxroRixListQuery.Data?) {
    }
}
