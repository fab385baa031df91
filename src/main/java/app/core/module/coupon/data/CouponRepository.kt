/*
 * storeCoupons runs the feed request on the injected scheduler. myCoupons starts its own feed
 * request and keeps only entries whose take status is true, so each call to either method makes a
 * fresh request. A device setting records whether the first-download coupon was picked.
 */
package app.core.module.coupon.data

import android.content.SharedPreferences
import com.torlanix.data.model.php.PhpCouponList
import io.reactivex.Flowable
import io.reactivex.Scheduler

/**
 * The coupon lists of the store coupon screen. The feed comes from the API source; the member's
 * own coupons are the feed entries the member has taken.
 */
class CouponRepository private constructor(
    private val apiSource: CouponApiSource,
    private val settings: SharedPreferences,
    private val scheduler: Scheduler
) {

    fun storeCoupons(): Flowable<PhpCouponList> = apiSource.fetchCouponList().subscribeOn(scheduler)

    /**
     * Entries with no coupon or no take status are dropped; the result is a new list, and the
     * fetched one is not changed.
     */
    fun myCoupons(): Flowable<PhpCouponList> = storeCoupons().map { list ->
        PhpCouponList().apply { feed.addAll(list.feed.filter { it.coupon?.user_take_status == true }) }
    }

    /** Whether the first-download coupon was already picked on this device. */
    fun isFirstDownloadPicked(): Boolean = settings.getBoolean("com.coupon.is.firstdownload.picked", false)

    companion object {
        // The settings and scheduler providers are called once here, so both stay fixed for the
        // repository's lifetime.
        @JvmStatic
        fun create(
            serviceProvider: () -> Any?,
            clientProvider: () -> Any?,
            apiSource: CouponApiSource,
            settingsProvider: () -> SharedPreferences,
            dispatcherProvider: () -> Scheduler
        ): CouponRepository = CouponRepository(apiSource, settingsProvider(), dispatcherProvider())
    }
}
