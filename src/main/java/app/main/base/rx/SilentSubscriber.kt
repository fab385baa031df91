/*
 * Requests and discards everything, for streams that run only for their side effects. As a
 * DisposableSubscriber it can be cancelled with dispose.
 */
package app.main.base.rx

import io.reactivex.subscribers.DisposableSubscriber

/**
 * Subscribes to a stream whose work is done in its operators; values, the end and errors are all
 * dropped here, since the stream's own error handling has already run.
 */
class SilentSubscriber<T> : DisposableSubscriber<T>() {
    override fun onNext(t: T) = Unit

    override fun onError(t: Throwable) = Unit

    override fun onComplete() = Unit
}
