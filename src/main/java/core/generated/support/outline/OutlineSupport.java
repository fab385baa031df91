/*
 * Static helpers that put an RxJava Flowable on the IO scheduler and deliver its results on the
 * Android main thread.
 */
package core.generated.support.outline;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared steps of API calls: requests run on the IO scheduler and deliver on the main thread.
 */
public final class OutlineSupport {

    private OutlineSupport() {
    }

    /** Fails with [message] when the API call gave no stream, else schedules it. */
    public static <T> Flowable<T> checkedFlowable(Flowable<T> flowable, String message) {
        // A null stream fails at once with the given message, before any scheduling.
        if (flowable == null) {
            throw new NullPointerException(message);
        }
        return applySchedulers(flowable);
    }

    public static <T> Flowable<T> applySchedulers(Flowable<T> flowable) {
        // subscribeOn moves the upstream work to the IO pool. observeOn moves every later callback
        // to the main thread.
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
