/*
 * Completes the coroutine waiting on a dynamic-link task when that task succeeds. It resumes with
 * the deep link when there is one, or with an exception otherwise.
 */
package app.gcm

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class DynamicLinkSuccessListener(
    private val continuation: Continuation<Uri>,
) : OnSuccessListener<PendingDynamicLinkData> {
    override fun onSuccess(result: PendingDynamicLinkData?) {
        val deepLink = result?.link
        // A null result or a result with no link counts as a failure for the awaiting caller.
        if (deepLink != null) {
            continuation.resume(deepLink)
        } else {
            continuation.resumeWithException(Exception("onFailure: getDynamicLink:onFailure Fail"))
        }
    }
}
