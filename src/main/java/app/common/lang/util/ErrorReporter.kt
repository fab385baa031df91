/*
 * Stateless object with a string normaliser for comparisons and a forwarder to AppLogger. The
 * normaliser turns null into the same result as a blank-only string.
 */
package app.common.lang.util

import app.util2.AppLogger

/**
 * Helpers of the coupon detail button and the store picker.
 */
object ErrorReporter {
    /** A coupon's serial number origin as the screens compare it: trimmed and lower case. */
    @JvmStatic
    fun normalizeType(type: String?): String = type?.trim()?.lowercase() ?: ""

    /** Records a failure in the app's crash log. */
    @JvmStatic
    fun logError(throwable: Throwable) {
        // The throwable is recorded, not thrown again; the caller goes on.
        AppLogger.getInstance().recordException(throwable)
    }
}
