/*
 * Adapts a coroutine Flow of Apollo Responses into a Flow of DataResult. Each Response becomes
 * exactly one DataResult, in order.
 */
package app.flow

import com.apollographql.apollo.api.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ResultFlow<T>(
    private val upstream: Flow<Response<T>>
) : Flow<DataResult<T>> {
    public override suspend fun collect(collector: FlowCollector<DataResult<T>>) {
        upstream.collect {
            // A null errors field becomes an empty list, so DataResult.errors is never null.
            collector.emit(DataResult(it.data, it.errors ?: emptyList()))
        }
    }
}
