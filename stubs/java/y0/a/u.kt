// Thin stand-in for the R8-shortened name y0.a.u: kotlinx.coroutines.Deferred (kotlinx-coroutines is served);
// j0 is await.
package y0.a

import kotlinx.coroutines.Deferred

class u<T>(val real: Deferred<T>) {
    suspend fun j0(): T = real.await()
}
