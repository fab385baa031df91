/*
 * Static helpers for the main screen. dpToPx scales by the screen density. mapQueryResult unwraps
 * Apollo replies and moves delivery to the main thread. retryOnError resubscribes a Flowable
 * within a count limit and an optional filter.
 */
package core.app.base.util.ui

import android.util.DisplayMetrics
import android.util.TypedValue
import com.apollographql.apollo.api.Response
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiPredicate

/**
 * Small helpers of the main screen: density conversion and the handling of GraphQL replies.
 */
object CommonExtensions {

    @JvmStatic
    fun dpToPx(dp: Float, metrics: DisplayMetrics): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)

    /**
     * The data of each GraphQL reply, on the main thread (the replies come on the HTTP thread; the main
     * screen's subscribers act on it); a reply without data ends the stream with an error.
     */
    @JvmStatic
    fun <T> mapQueryResult(replies: Flowable<Response<T>>): Flowable<T> =
        replies.map { it.data ?: throw IllegalStateException("GraphQL reply without data: ${it.errors}") }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Subscribes again after an error, at most times times; with a predicate, only for the errors
     * it accepts.
     */
    @JvmStatic
    fun <T> retryOnError(source: Flowable<T>, predicate: BiPredicate<Int, Throwable>?, times: Int): Flowable<T> =
        source.retry { count, error -> count <= times && (predicate == null || predicate.test(count, error)) }
}
