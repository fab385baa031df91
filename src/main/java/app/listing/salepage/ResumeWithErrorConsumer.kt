/*
 * Resumes a suspended coroutine with the given error, bridging an Rx error callback into a suspend
 * call. A continuation may be resumed only once, so this must not fire after
 * ResumeWithListConsumer has fired for the same continuation.
 */
package app.listing.salepage

import app.itemtag.ItemTagGroup
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ResumeWithErrorConsumer(
    private val continuation: Continuation<List<ItemTagGroup>>
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        continuation.resumeWithException(error)
    }
}
