/*
 * collectedAsync creates a collector over the receiver scope and lets the block call add any
 * number of times. It then returns the Deferreds in the order added. Each add starts one async
 * child with the shared context and start mode. The block's return value is discarded and only
 * success or failure is kept as Result<Unit>.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Gathers the tasks that [add] starts as async children of [scope], all in one context.
 * A lazy collector's tasks start when awaited and their failures are thrown to the awaiting
 * caller; the others start at once and end with a failed Result instead of throwing.
 */
class AsyncCollector(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val lazyMode: Boolean,
) {
    val tasks = ArrayList<Deferred<Result<Unit>>>()

    fun add(block: suspend CoroutineScope.() -> Any?) {
        // LAZY children do not run until awaited or started; DEFAULT children are scheduled
        // immediately.
        val start = if (lazyMode) CoroutineStart.LAZY else CoroutineStart.DEFAULT
        tasks.add(scope.async(context, start) {
            if (lazyMode) {
                block()
                Result.success(Unit)
            } else {
                // runCatching turns any throwable into a failed Result, and map drops the value so
                // the type is Result<Unit>.
                runCatching { block() }.map { }
            }
        })
    }
}

/** Runs [block] to add tasks and returns their deferred results in the order added. */
fun CoroutineScope.collectedAsync(
    context: CoroutineContext = EmptyCoroutineContext,
    lazyMode: Boolean = false,
    block: AsyncCollector.() -> Unit,
): List<Deferred<Result<Unit>>> = AsyncCollector(this, context, lazyMode).apply(block).tasks
