/*
 * Each async call starts its block at once as a child of the scope, so cancelling the scope
 * cancels every task. The deferreds stay in start order, so callers can match results by index.
 */
package app.util2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Starts tasks as async children of [scope] and keeps their deferred results, in the order
 * started, for the caller to await.
 */
class AsyncRunner<T>(private val scope: CoroutineScope) {
    val tasks = ArrayList<Deferred<Any?>>()

    fun async(block: suspend CoroutineScope.() -> Any?) {
        // The default start mode runs the block right away; the result is only kept, not awaited,
        // here.
        tasks.add(scope.async(block = block))
    }
}
