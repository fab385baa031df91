// Thin stand-in for the R8-shortened name y0.a.c0: kotlinx.coroutines.CoroutineDispatcher (kotlinx-coroutines is served).
package y0.a

typealias c0 = kotlinx.coroutines.CoroutineDispatcher
