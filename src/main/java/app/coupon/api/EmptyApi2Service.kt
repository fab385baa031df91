/*
 * Stands in for Api2Service with no network calls at all. Every Flowable method returns an empty
 * Flowable, which completes at once without emitting, so RxJava subscribers see only onComplete.
 * The suspend getMyCoupon instead returns a successful Retrofit Response.
 */
package app.coupon.api

import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponTakeResponse
import com.torlanix.data.model.php.PhpCouponUseStatus
import com.torlanix.data.model.php.PhpInfomoduleList
import com.torlanix.retrofit.apiservice.Api2Service
import io.reactivex.Flowable
import retrofit2.Response

internal class EmptyApi2Service : Api2Service {
    override fun articleList(classId: Int, page: Int, pageSize: Int): Flowable<PhpInfomoduleList> {
        return Flowable.empty()
    }

    override fun couponDetail(couponId: Long): Flowable<PhpCouponList> {
        return Flowable.empty()
    }

    override fun couponList(page: Int): Flowable<PhpCouponList> {
        return Flowable.empty()
    }

    override fun getCouponSerialNumber(couponId: Long): Flowable<PhpCouponUseStatus> {
        return Flowable.empty()
    }

    override suspend fun getMyCoupon(page: Int): Response<PhpCouponList> {
        // Callers get isSuccessful true but a null body, so they must null-check body() rather
        // than rely on success alone.
        return Response.success(null)
    }

    override fun takeCoupon(couponId: Long, quantity: Int): Flowable<PhpCouponTakeResponse> {
        return Flowable.empty()
    }

    override fun useCoupon(
        couponId: Long,
        latitude: Double?,
        longitude: Double?
    ): Flowable<PhpCouponUseStatus> {
        return Flowable.empty()
    }
}
