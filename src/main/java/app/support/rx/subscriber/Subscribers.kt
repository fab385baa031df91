/*
 * Wraps a DisposableSubscriber so that errors reach the crash log first and then the wrapped
 * subscriber.
 */
package app.support.rx.subscriber

import app.util2.AppLogger
import io.reactivex.subscribers.DisposableSubscriber

/**
 * Subscribers whose failures are recorded in the app's crash log.
 */
object Subscribers {
    /** Hands every event to the given subscriber, recording a failure before passing it on. */
    @JvmStatic
    fun <T> wrap(subscriber: DisposableSubscriber<T>): DisposableSubscriber<T> = object : DisposableSubscriber<T>() {
        override fun onNext(t: T) = subscriber.onNext(t)

        override fun onError(t: Throwable) {
            // Recording comes before forwarding, so the error is logged even if the wrapped
            // onError throws.
            AppLogger.getInstance().recordException(t)
            subscriber.onError(t)
        }

        override fun onComplete() = subscriber.onComplete()
    }
}
