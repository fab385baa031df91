/*
 * Every error path ends in report, which writes the throwable to the Android log; handleError and
 * logError only forward to it. createSubscriber builds the one subscriber kind, and consumerOf and
 * createObserver return the same thing under other names.
 */
package lib.reactive.util

import android.util.Log
import io.reactivex.subscribers.DisposableSubscriber

/**
 * Logs failures of the login requests, and builds the subscribers that hand each answer to a
 * handler while any failure is only logged.
 */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    @JvmStatic
    fun report(error: Throwable) {
        Log.e(TAG, "request failed", error)
    }

    @JvmStatic
    fun handleError(error: Throwable) = report(error)

    @JvmStatic
    fun logError(error: Throwable) = report(error)

    /**
     * A subscriber that passes every item to [onNext]; an error is logged and ends the stream.
     */
    @JvmStatic
    fun <T> createSubscriber(onNext: (T) -> Unit): DisposableSubscriber<T> =
        object : DisposableSubscriber<T>() {
            override fun onNext(t: T) = onNext(t)

            // Only logs the error: the caller's handler never hears of the failure, and no item
            // follows an error.
            override fun onError(t: Throwable) = report(t)

            // Completion needs no action, because the handler only receives items.
            override fun onComplete() {}
        }

    /**
     * Identical to createSubscriber; consumerOf and createObserver differ from it only in name.
     */
    @JvmStatic
    fun <T> consumerOf(onNext: (T) -> Unit): DisposableSubscriber<T> = createSubscriber(onNext)

    @JvmStatic
    fun <T> createObserver(onNext: (T) -> Unit): DisposableSubscriber<T> = createSubscriber(onNext)
}
