package app.share

/**
 * What a shared link opens on the shop's web site.
 */
enum class ShareType(val path: String) {
    /** An e-coupon's detail page, by coupon id. */
    ECouponDetail("ecoupon/detail")
}
