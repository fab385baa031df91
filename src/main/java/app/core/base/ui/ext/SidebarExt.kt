/*
 * Small helpers for nullable values and Flowables: run an action only on a non-null value, observe
 * on the main thread, and map while dropping nulls. safeGet keeps the original order because
 * concatMap handles one item at a time, so for items a, b, c where b gives null it emits the
 * results for a and c only.
 */
package app.core.base.ui.ext

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

/** Runs [action] with the value when it is not null. */
fun <T> T?.letIfNotNull(action: (T) -> Unit) {
    // A null receiver runs nothing.
    if (this != null) action(this)
}

/** Delivers the items on the main thread. */
fun <T> Flowable<T>.observeOnMainThread(): Flowable<T> = observeOn(AndroidSchedulers.mainThread())

/** Maps each item with [getter] and drops the items it gives null for. */
fun <T, R : Any> Flowable<T>.safeGet(getter: (T) -> R?): Flowable<R> =
    concatMap { item -> getter(item)?.let { Flowable.just(it) } ?: Flowable.empty() }
