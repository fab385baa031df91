/*
 * Wraps FirebaseMessaging's token Task in a suspending call. fetchToken suspends until
 * TokenCompleteListener resumes the continuation with the token or with the task's exception.
 */
package app.firebase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class FcmTokenFetcher {
    suspend fun fetchToken(): String = suspendCancellableCoroutine { continuation ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener<String>(continuation))
    }
    class TokenCompleteListener<TResult>(
        private val continuation: CancellableContinuation<String>
    ): OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            if (task.isSuccessful) {
                // A successful task with a null result resumes with an empty string rather than
                // failing.
                continuation.resume(task.result ?: "")
            } else {
                // An unsuccessful task that carries no exception still fails the call, with a
                // generic Exception.
                task.exception?.let { exception ->
                    continuation.resumeWithException(exception)
                } ?: run {
                    val exception = Exception("fCM token failed unknown reason")
                    continuation.resumeWithException(exception)
                }
            }
        }
    }
}
