// Thin stand-in for the R8-shortened name y0.a.d2.e: kotlinx.coroutines.flow.Flow (kotlinx-coroutines is served);
// b = collect. It is a real Flow, so the served operators apply to it.
package y0.a.d2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface e<T> : Flow<T> {
    suspend fun b(collector: f<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        b(collector as? f<T> ?: f.of(collector))
    }
}
