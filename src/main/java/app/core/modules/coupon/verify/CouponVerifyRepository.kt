/*
 * Wraps two calls of the shared API client as Flowables for callers to subscribe to. Each request
 * is subscribed on the io scheduler and its results are delivered on the Android main thread, so
 * subscribers may touch views directly. buildType is fixed per instance and sent with every
 * exchange.
 */
package app.core.modules.coupon.verify

import com.torlanix.data.model.ecoupon.ExchangePointCouponReturnCode
import com.torlanix.data.model.newo2o.LocationDetailListResponse
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The point-exchange requests of a gift coupon picked up in a store: the chosen stores' details,
 * and the exchange itself. Requests name the app build (buildType) as their source; results come
 * back on the main thread.
 */
class CouponVerifyRepository(private val buildType: String) {

    /**
     * Nothing is sent until subscription, and each subscriber sends its own request.
     */
    fun getLocationDetailList(shopId: Int, locationIds: List<Int>): Flowable<LocationDetailListResponse> =
        TorlaNixApiClient.webApiService.getLocationDetailList(shopId, locationIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** Exchanges the member's points for the coupon, to be picked up in the given store. */
    fun redeemCoupon(
        shopId: Int,
        couponId: Long,
        locationId: Int,
        storeCode: String?,
        storeName: String?,
        exchangeChannel: String
    ): Flowable<ExchangePointCouponReturnCode> =
        TorlaNixApiClient.eCouponService.exchangePointCoupon(shopId, couponId, locationId, storeCode, storeName, exchangeChannel, buildType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
