/*
 * Splits a flow of error-list and data pairs into a flow of data and a side channel for errors.
 */
package app.flow

import com.apollographql.apollo.api.Error
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the data of each response without errors; a response with errors goes to [handler]
 * with its errors and data instead, and nothing is emitted for it.
 */
fun <T> Flow<Pair<List<Error>, T?>>.onApolloError(handler: (List<Any?>, T?) -> Unit): Flow<Any?> {
    val upstream = this
    return object : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            // Each collection collects upstream again. A pair with no errors emits its data even
            // when that data is null, and an exception thrown by the handler ends the collection.
            upstream.collect { (errors, data) ->
                if (errors.isEmpty()) collector.emit(data) else handler(errors, data)
            }
        }
    }
}
