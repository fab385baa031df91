package app.welcomepage

import android.net.Uri
import app.api.navi.UriCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the waiting coroutine with the delivered uri. */
class UriContinuationCallback(val continuation: Continuation<Uri?>) : UriCallback {
    /**
     * A continuation may be resumed only once, so onUri must be delivered at most once.
     */
    override fun onUri(uri: Uri?) {
        continuation.resume(uri)
    }
}
