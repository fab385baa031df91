/*
 * Checks an extra sale page query result and throws when it has no sale page. The exception is
 * built from the first GraphQL error by SalePageRepository.toException.
 */
package app.salepage

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery
import com.apollographql.apollo.api.Error

class SalePageExtraValidator(private val repository: SalePageRepository) : Function2<List<Error>, Android_salePage_extraQuery.Data?, Unit> {
    override fun invoke(p1: List<Error>, p2: Android_salePage_extraQuery.Data?) {
        // Null data or a null salePage throws; otherwise the call returns normally. An empty p1
        // here makes toException fail on errors[0].
        if (p2 == null || p2.salePage == null) {
            throw SalePageRepository.toException(repository, p1)
        }
    }

}
