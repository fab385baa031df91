package app.flow

import i.d.a.h.o
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ResultFlow<T>(
    private val upstream: Flow<o<T>>
) : Flow<DataResult<T>> {
    public override suspend fun collect(collector: FlowCollector<DataResult<T>>) {
        upstream.collect {
            // Missing errors become an empty list so consumers can test isNotEmpty.
            collector.emit(DataResult(it.b, it.c ?: emptyList()))
        }
    }
}
