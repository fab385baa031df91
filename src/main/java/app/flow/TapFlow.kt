/*
 * Unwraps a Flow of DataResult into a Flow of plain data. Any error or missing data is reported to
 * the optional onEach callback before emitting.
 */
package app.flow

import com.apollographql.apollo.api.Error
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TapFlow<T>(
    private val upstream: Flow<DataResult<T>>,
    private val onEach: ((List<Error>, T?) -> Unit)? = null
) : Flow<T> {
    public override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect {
            // Errors or missing data go to onEach; without one set, this fails
            if (it.errors.isNotEmpty() || it.data == null) {
                (onEach ?: throw RuntimeException())(it.errors, it.data)
            }
            // With errors and non-null data, data is still emitted after onEach. With null data,
            // onEach runs and this then throws NullPointerException.
            collector.emit(it.data!!)
        }
    }
}
