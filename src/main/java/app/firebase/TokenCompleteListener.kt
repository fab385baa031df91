/*
 * Bridges a Play services task to a suspended coroutine: the continuation is resumed with the
 * token, or with null when the task failed or was cancelled.
 */
package app.firebase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes with the push token, or with null when it could not be fetched, so registration goes on
 * without one.
 */
class TokenCompleteListener(
    private val continuation: CancellableContinuation<String?>
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        continuation.resume(if (task.isSuccessful) task.result else null)
    }
}
