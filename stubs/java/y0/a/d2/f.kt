// Thin stand-in for the R8-shortened name y0.a.d2.f: kotlinx.coroutines.flow.FlowCollector (kotlinx-coroutines is
// served); of() wraps a served collector.
package y0.a.d2

import kotlinx.coroutines.flow.FlowCollector

interface f<T> : FlowCollector<T> {
    companion object {
        fun <T> of(real: FlowCollector<T>): f<T> = object : f<T> {
            override suspend fun emit(value: T) = real.emit(value)
        }
    }
}
