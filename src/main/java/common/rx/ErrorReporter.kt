/*
 * Wraps RxJava plumbing in one object: a subscriber factory that ignores each value and runs a
 * no-argument action, and a pass-through to createDynamicLinkObservable.
 */
package common.rx

import app.dynamiclink.DynamicLinkParameters
import app.util4.createDynamicLinkObservable
import app.util4.handleError
import io.reactivex.Observable
import io.reactivex.subscribers.DisposableSubscriber

/**
 * Stream helpers of the sale page list.
 */
object ErrorReporter {
    /**
     * Runs the action for each value; an error goes to the app's error handler.
     */
    fun <T> subscriberOf(action: () -> Unit): DisposableSubscriber<T> = object : DisposableSubscriber<T>() {
        override fun onNext(t: T) {
            // The emitted value is not passed on; the action only learns that a value arrived.
            action()
        }

        override fun onError(t: Throwable) {
            // An error ends the stream, so the action does not run after it.
            handleError(t)
        }

        override fun onComplete() = Unit
    }

    /**
     * Emits the short link built for the parameters.
     */
    fun createDynamicLink(params: DynamicLinkParameters): Observable<String> = createDynamicLinkObservable(params)
}
