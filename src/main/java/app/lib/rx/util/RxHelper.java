/*
 * Moves the upstream subscription to the io pool and switches delivery to the main thread, so
 * every operator the caller chains after the returned Flowable runs on the main thread.
 */
package app.lib.rx.util;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Scheduling of the loyalty point requests.
 */
public final class RxHelper {

    private RxHelper() {
    }

    /** Runs the request on the io scheduler and delivers on the main thread. */
    public static <T> Flowable<T> applySchedulers(Flowable<T> flowable) {
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
