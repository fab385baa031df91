/*
 * Forwards to the app's shared helpers for observers, the login check and short links; only
 * lowercase is computed here.
 */
package lib.base.android.util

import app.dynamiclink.DynamicLinkParameters
import app.rx.BaseObserver
import app.util4.awaitDynamicLink
import app.util4.hasUserSession

/**
 * Helpers of the shop coupon detail, handing on to the app's shared ones.
 */
object ErrorReporter {
    /** An observer that hands each value to onNext and reports failures. */
    @JvmStatic
    fun <T> createObserver(onNext: (T) -> Unit): BaseObserver<T> = app.util4.createObserver(onNext)

    /**
     * A null text gives an empty string; Kotlin's lowercase() uses the root locale, so the result
     * does not change with the device language.
     */
    @JvmStatic
    fun lowercase(text: String?): String = text?.lowercase() ?: ""

    @JvmStatic
    fun isLoggedIn(): Boolean = hasUserSession()

    /** A short share link for the given link parameters. */
    suspend fun createShortLink(params: DynamicLinkParameters): String = awaitDynamicLink(params)
}
