/*
 * Checks a real-time sale page query result and throws when it lacks a sale page. The exception
 * comes from SalePageRepository.toException, built from the first GraphQL error.
 */
package app.salepage

import com.torlanix.graphql.api.salePage.Android_salePage_realtime_infoQuery
import com.apollographql.apollo.api.Error

class SalePageRealtimeValidator(private val repository: SalePageRepository) : Function2<List<Error>, Android_salePage_realtime_infoQuery.Data?, Unit> {
    override fun invoke(p1: List<Error>, p2: Android_salePage_realtime_infoQuery.Data?) {
        // Null data or a null salePage throws; otherwise the call returns normally. An empty p1
        // here makes toException fail on errors[0].
        if (p2 == null || p2.salePage == null) {
            throw SalePageRepository.toException(repository, p1)
        }
    }
}
