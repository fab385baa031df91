/*
 * Makes a fresh subscriber per call that requests unbounded items, ignores the items and the
 * completion, and sends errors to handleError. A DisposableSubscriber can be subscribed only once,
 * so take a new one for each stream.
 */
package app.lib.rx.observer

import app.util4.handleError
import io.reactivex.subscribers.DisposableSubscriber

/**
 * Subscribers for streams whose work is done in their operators.
 */
object ErrorReporter {
    /**
     * Drops the values; an error goes to the app's error handler.
     */
    fun <T> createSubscriber(): DisposableSubscriber<T> = object : DisposableSubscriber<T>() {
        override fun onNext(t: T) = Unit

        override fun onError(t: Throwable) {
            handleError(t)
        }

        override fun onComplete() = Unit
    }
}
