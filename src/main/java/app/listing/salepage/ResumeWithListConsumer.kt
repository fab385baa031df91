/*
 * Resumes a suspended coroutine with the tag-group list from an Rx success callback. A
 * continuation may be resumed only once, so this must not fire after ResumeWithErrorConsumer has
 * fired for the same continuation.
 */
package app.listing.salepage

import app.itemtag.ItemTagGroup
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeWithListConsumer(
    private val continuation: Continuation<List<ItemTagGroup>>
) : Consumer<List<ItemTagGroup>> {
    override fun accept(result: List<ItemTagGroup>) {
        continuation.resume(result)
    }
}
