// Thin stand-in for the R8-shortened name y0.a.e0: kotlinx.coroutines.CoroutineScope (kotlinx-coroutines is served).
package y0.a

typealias e0 = kotlinx.coroutines.CoroutineScope
