package app.util.errorcode

import com.torlanix.base.retrofit.DisplayCodeException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class AsyncErrorCodeWrapper(
    private val block: suspend CoroutineScope.() -> Any?,
    private val message: String,
) {
    suspend fun execute(coroutineScope: CoroutineScope): Any? = try {
        block(coroutineScope)
    } catch (t: Throwable) {
        // A DisplayCodeException or cancellation from the block is rethrown as is; any other failure
        // becomes a DisplayCodeException carrying this wrapper's message.
        when (t) {
            is DisplayCodeException -> throw t
            is CancellationException -> throw t
            else -> throw DisplayCodeException(message).apply { initCause(t) }
        }
    }
}
