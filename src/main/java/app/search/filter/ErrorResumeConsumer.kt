/*
 * Resumes a suspended coroutine by throwing the received value there, which must be a Throwable.
 */
package app.search.filter

import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ErrorResumeConsumer(private val continuation: Continuation<List<String>>) :
    Consumer<Any> {
    override fun accept(data: Any) {
        continuation.resumeWithException(data as Throwable)
    }

}
