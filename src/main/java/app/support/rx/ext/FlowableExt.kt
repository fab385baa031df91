package app.support.rx.ext

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The request runs on the io scheduler and its results arrive on the main thread. */
fun <T> Flowable<T>.applyFlowableTransform(): Flowable<T> =
    observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
