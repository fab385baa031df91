package app.coupon.o2ocoupon

import app.location.LatestLocation

/**
 * Holder for the lazily created LatestLocation.
 */
class AppServiceHolder {
    /**
     * Built on first access through AppServiceFactory and then reused by this holder.
     */
    val appService: LatestLocation by lazy(AppServiceFactory)
}
