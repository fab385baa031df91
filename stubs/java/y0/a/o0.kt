// Thin stand-in for the R8-shortened name y0.a.o0: kotlinx.coroutines.Dispatchers (kotlinx-coroutines is served);
// a = Main (its callers, the login presenter's coroutines, update views), b = IO.
package y0.a

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object o0 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Main

    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
