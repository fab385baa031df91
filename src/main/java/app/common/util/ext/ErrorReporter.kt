package app.common.util.ext

/**
 * Helpers of the store coupon list.
 */
object ErrorReporter {
    /**
     * The coupon kind as the list compares it: lower case and trimmed, "" for none, so
     * "AppFirstDownload " and "appfirstdownload" are the same kind.
     */
    @JvmStatic
    fun toCouponKind(kind: String?): String = kind?.trim()?.lowercase() ?: ""
}
