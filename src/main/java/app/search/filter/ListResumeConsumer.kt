/*
 * Resumes a suspended coroutine with the received value, cast to a list of strings.
 */
package app.search.filter

import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ListResumeConsumer(private val continuation: Continuation<List<String>>) :
    Consumer<Any> {
    override fun accept(data: Any) {
        continuation.resume(data as List<String>)
    }
}
