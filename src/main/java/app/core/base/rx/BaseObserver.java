/*
 * Base subscriber for requests, with empty onNext and onComplete and an onError that only logs. A
 * subclass overrides only the callbacks whose results it shows.
 */
package app.core.base.rx;

import android.util.Log;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * The subscriber that the screens hand to their requests: they override onNext (and onError
 * where a failure shows something); a failure left unhandled is logged.
 */
public abstract class BaseObserver<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // Logs at warning level under the tag BaseObserver and keeps the stack trace.
        Log.w("BaseObserver", "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
