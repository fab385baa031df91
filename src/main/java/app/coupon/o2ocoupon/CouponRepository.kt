/*
 * Abstracts the data the presenter needs: Rx streams for fetching detail and taking a coupon, plus
 * a locally stored first-download flag that is read and set synchronously.
 */
package app.coupon.o2ocoupon

import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponTakeResponse
import io.reactivex.Flowable

/**
 * Interface for data access (network + local).
 */
interface CouponRepository {
    fun getCouponDetail(id: Long): Flowable<PhpCouponList>
    fun takeCoupon(id: Long): Flowable<PhpCouponTakeResponse>
    fun isFirstDownloadPicked(): Boolean
    fun markFirstDownloadPicked(item: PhpCouponItem)
}
