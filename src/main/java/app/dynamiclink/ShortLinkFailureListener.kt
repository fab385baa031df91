/*
 * Bridges a failed short-link task into a suspended coroutine. It logs the error wrapped with a
 * fixed message, then resumes the continuation by throwing the original exception.
 */
package app.dynamiclink

import app.util2.AppLogger
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ShortLinkFailureListener(private val continuation: Continuation<String>) : OnFailureListener {

    override fun onFailure(err: Exception) {
        AppLogger.getInstance().recordException(Exception("Create Firebase Dynamic Link Failed!", err))
        continuation.resumeWithException(err)
    }
}
