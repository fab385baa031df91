package support.rx

import app.util4.handleError
import io.reactivex.subscribers.DisposableSubscriber

/**
 * Subscribers for data streams whose errors are only reported, not shown.
 */
object ErrorReporter {
    /**
     * Hands each value to onNext; an error goes to the app's error handler.
     */
    fun <T> createSubscriber(onNext: (T) -> Unit): DisposableSubscriber<T> = object : DisposableSubscriber<T>() {
        override fun onNext(t: T) {
            onNext(t)
        }

        override fun onError(t: Throwable) {
            handleError(t)
        }

        override fun onComplete() = Unit
    }
}
