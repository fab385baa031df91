package app.common.core.rx

import android.util.Log
import io.reactivex.subscribers.DisposableSubscriber

/** Subscribers of the login requests. */
object ErrorReporter {

    /** A subscriber that hands every item to [onNext]; an error is logged and ends the stream. */
    @JvmStatic
    fun <T> wrap(onNext: (T) -> Unit): DisposableSubscriber<T> =
        object : DisposableSubscriber<T>() {
            override fun onNext(t: T) = onNext(t)

            override fun onError(t: Throwable) {
                Log.e("ErrorReporter", t.message ?: "error", t)
            }

            override fun onComplete() {}
        }
}
