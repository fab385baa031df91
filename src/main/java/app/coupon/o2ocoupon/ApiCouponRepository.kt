/*
 * Implements CouponRepository by passing coupon detail and take requests to TorlaNixApiClient and
 * by keeping one first-download flag in the default shared preferences. Nothing in this class
 * resets the flag to false once it has been set.
 */
package app.coupon.o2ocoupon

import android.content.Context
import android.preference.PreferenceManager
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponTakeResponse
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable

@Suppress("DEPRECATION")
class ApiCouponRepository(private val context: Context) : CouponRepository {

    /**
     * This fixed value is sent with every take request.
     */
    private val couponSupportVersion: Int = 4

    override fun getCouponDetail(id: Long): Flowable<PhpCouponList> {
        return TorlaNixApiClient.couponDetail(id)
    }

    override fun takeCoupon(id: Long): Flowable<PhpCouponTakeResponse> {
        return TorlaNixApiClient.takeCoupon(id, couponSupportVersion)
    }

    override fun isFirstDownloadPicked(): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The value is false until markFirstDownloadPicked has run. It is one key shared by every
        // coupon.
        return prefs.getBoolean("com.coupon.is.firstdownload.picked", false)
    }

    override fun markFirstDownloadPicked(item: PhpCouponItem) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit().apply {
            putBoolean("com.coupon.is.firstdownload.picked", true)
            // commit writes synchronously on the calling thread before this method returns.
            commit()
        }
    }
}
