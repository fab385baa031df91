package app.util.errorcode

import com.torlanix.base.retrofit.DisplayCodeException
import kotlinx.coroutines.CoroutineScope

class AsyncErrorCodeWrapper(
    private val block: suspend CoroutineScope.() -> Any?,
    private val message: String,
) {
    suspend fun execute(coroutineScope: CoroutineScope): Any? = try {
        block(coroutineScope)
    } catch (t: Throwable) {
        // A DisplayCodeException from the block is rethrown as is; any other failure, including
        // cancellation, becomes a DisplayCodeException carrying this wrapper's message.
        when (t) {
            is DisplayCodeException -> throw t
            else -> throw DisplayCodeException(message)
        }
    }
}
