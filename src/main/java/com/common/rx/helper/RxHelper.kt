/*
 * subscribeOn moves the upstream work to the IO scheduler, and observeOn then hands each item,
 * error and completion to the main thread.
 */
package com.common.rx.helper

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs a request off the main thread and delivers its result on the main thread.
 */
object RxHelper {
    @JvmStatic
    fun <T> applySchedulers(flowable: Flowable<T>): Flowable<T> =
        flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
