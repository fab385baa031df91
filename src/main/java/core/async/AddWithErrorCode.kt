/*
 * Kotlin extension on AsyncCollector that wraps a suspend block in an AsyncErrorCodeWrapper with
 * the given code, then adds it as a task.
 */
package core.async

import app.coroutine.AsyncCollector
import app.util.errorcode.AsyncErrorCodeWrapper
import kotlinx.coroutines.CoroutineScope

/** Adds a task whose failure is reported as a DisplayCodeException carrying [code]. */
fun AsyncCollector.addWithErrorCode(code: String, block: suspend CoroutineScope.() -> Any?) {
    val wrapper = AsyncErrorCodeWrapper(block, code)
    // The wrapper is built once, when this is called. The added task runs it with the collector's
    // coroutine scope as this.
    add { wrapper.execute(this) }
}
