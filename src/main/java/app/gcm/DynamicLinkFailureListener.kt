/*
 * Bridges a failed dynamic-link task to a coroutine by resuming the waiting continuation with an
 * exception.
 */
package app.gcm

import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class DynamicLinkFailureListener(
    private val continuation: Continuation<Uri>,
) : OnFailureListener {
    override fun onFailure(exp: Exception) {
        // The task's own exception is not passed on; the awaiting caller only sees this fixed
        // message.
        continuation.resumeWithException(Exception("onFailure: getDynamicLink:onFailure Fail"))
    }
}
