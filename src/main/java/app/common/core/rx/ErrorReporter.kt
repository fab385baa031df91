package app.common.core.rx

import io.reactivex.subscribers.DisposableSubscriber

/** Subscribers of the login requests. */
object ErrorReporter {

    /** A subscriber that hands every item to [onNext]; an error is logged and ends the stream. */
    @JvmStatic
    fun <T> wrap(onNext: (T) -> Unit): DisposableSubscriber<T> = app.lib.core.util.ErrorReporter.toConsumer(onNext)
}
