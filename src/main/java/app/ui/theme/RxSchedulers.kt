package app.ui.theme

import com.common.rx.helper.RxHelper
import io.reactivex.Flowable

/** Runs the request off the main thread and delivers its results on the main thread. */
fun <T> Flowable<T>.applySchedulers(): Flowable<T> = RxHelper.applySchedulers(this)
