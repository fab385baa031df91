/*
 * One subscriber kind: values reach the caller on the main thread, errors go to handleError, and
 * completion does nothing.
 */
package support.rx

import android.os.Handler
import android.os.Looper
import app.util4.handleError
import io.reactivex.subscribers.DisposableSubscriber

/**
 * Subscribers for data streams whose errors are only reported, not shown.
 */
object ErrorReporter {
    /**
     * Hands each value to onNext on the main thread (its caller fills views with it; the replies come on
     * the HTTP thread); an error goes to the app's error handler.
     */
    fun <T> createSubscriber(onNext: (T) -> Unit): DisposableSubscriber<T> = object : DisposableSubscriber<T>() {
        override fun onNext(t: T) {
            // When already on the main thread, the value is passed on at once, with no delay.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onNext(t)
            } else {
                // Posted values run in posting order on the main queue; the isDisposed check drops
                // values whose subscriber was disposed before they ran.
                Handler(Looper.getMainLooper()).post { if (!isDisposed) onNext(t) }
            }
        }

        override fun onError(t: Throwable) {
            handleError(t)
        }

        override fun onComplete() = Unit
    }
}
