/*
 * Wraps short dynamic link creation as an RxJava observable source. Each subscription starts a new
 * creation task through createShortDynamicLink and attaches two listeners. These pass the task
 * outcome to that subscriber's emitter: the short link as a string, or the error after it has been
 * logged.
 */
package app.dynamiclink

import app.util2.AppLogger
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import app.util4.createShortDynamicLink
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ShortLinkObservable(private val parameters: DynamicLinkParameters) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        // Success emits one value followed by onComplete, so downstream operators waiting for
        // completion finish.
        createShortDynamicLink(parameters)
            .addOnSuccessListener(ShortLinkEmitterSuccessListener(emitter))
            .addOnFailureListener(ShortLinkEmitterFailureListener(emitter))
    }

    private class ShortLinkEmitterSuccessListener(private val emitter: ObservableEmitter<String>) : OnSuccessListener<ShortDynamicLink> {

        override fun onSuccess(result: ShortDynamicLink) {
            emitter.onNext(result.shortLink.toString())
            emitter.onComplete()
        }
    }

    /**
     * Logs the failure wrapped with a fixed message, then passes the original exception to the
     * emitter so subscribers see the underlying error rather than the wrapper.
     */
    private class ShortLinkEmitterFailureListener(private val emitter: ObservableEmitter<String>) : OnFailureListener {

        override fun onFailure(err: Exception) {
            AppLogger.getInstance().recordException(Exception("Create Firebase Dynamic Link Failed!", err))
            emitter.onError(err)
        }
    }
}
