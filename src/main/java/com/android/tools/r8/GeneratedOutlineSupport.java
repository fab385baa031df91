/*
 * A single static function with no state; it returns a new Flowable and leaves its argument as it
 * was, so callers must use the result.
 */
package com.android.tools.r8;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The shared scheduling step of API calls: the request runs on the IO scheduler and delivers on
 * the main thread.
 */
public final class GeneratedOutlineSupport {

    private GeneratedOutlineSupport() {
    }

    public static <T> Flowable<T> q(Flowable<T> flowable) {
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
