/*
 * Pulls the tag list out of the nununi query data. If nununiInfo or tags is missing, it returns an
 * empty list.
 */
package app.listing.salepage

import com.torlanix.graphql.api.Android_nununiDataQuery
import io.reactivex.functions.Function

object NununiTagsMapper :
    Function<Android_nununiDataQuery.Data, @JvmSuppressWildcards List<Android_nununiDataQuery.Tag>> {
    override fun apply(data: Android_nununiDataQuery.Data): List<Android_nununiDataQuery.Tag> {
        // Null tag entries are dropped, so the list can be empty but never holds nulls.
        return data.nununiInfo?.tags?.filterNotNull() ?: listOf()
    }
}
