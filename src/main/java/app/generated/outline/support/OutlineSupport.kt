/*
 * Java-callable helpers for the settings page: one moves a Flowable's work to the io scheduler and
 * delivers on the main thread, the other appends notify options.
 */
package app.generated.outline.support

import app.setting.email.NotifyOption
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Helpers of the settings page.
 */
object OutlineSupport {
    /** Runs the request on the io scheduler and delivers on the main thread. */
    @JvmStatic
    fun <T> applySchedulers(flowable: Flowable<T>): Flowable<T> =
        flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Adds a debug option with its code and title to the list. */
    @JvmStatic
    fun addOption(code: Int, name: String, options: MutableList<NotifyOption>) {
        // Nothing checks for duplicates, so adding the same code twice gives two entries.
        options.add(NotifyOption(code, name))
    }
}
