package app.lib.rx.util;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Scheduling of the loyalty point requests.
 */
public final class RxHelper {

    private RxHelper() {
    }

    /** Runs the request on the io scheduler and delivers on the main thread. */
    public static <T> Single<T> applySchedulers(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
