/*
 * Resumes a suspended coroutine with the created short link as a string, and pairs with
 * ShortLinkFailureListener, which handles the failure path.
 */
package app.dynamiclink

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ShortLinkSuccessListener(private val continuation: Continuation<String>) : OnSuccessListener<ShortDynamicLink> {

    override fun onSuccess(result: ShortDynamicLink) {
        continuation.resume(result.shortLink.toString())
    }
}
