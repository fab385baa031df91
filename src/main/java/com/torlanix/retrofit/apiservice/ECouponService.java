/*
 * Declares the e-coupon host's endpoints: coupon details, the member's coupon lists, automatic
 * first-download grants, point exchange, store verification codes and use history. Each call
 * returns a Flowable that Retrofit sends when it is subscribed. Single values travel as query
 * parameters, while the first-download and status-list calls send a request object as the body.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.ecoupon.ECouponFirstDownloadByAutoRequest;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The shop's e-coupon API (ecoupon host).
 */
public interface ECouponService {

    /**
     * A coupon is addressed by two long ids, id and slaveId, the same pair that
     * getECouponVerifyCode takes as ecouponId and slaveId.
     */
    @GET("/api/ECoupon/GetECouponDetail")
    Flowable<ECouponIncludeDetail> getECouponDetail(@Query("id") long ecouponId, @Query("slaveId") long slaveId,
            @Query("supportVersion") int supportVersion);

    /**
     * Retrofit's converter turns the request object into the POST body.
     */
    @POST("/api/ECoupon/SetMemberFirstDownloadECouponByAuto")
    Flowable<com.torlanix.data.model.ecoupon.ECouponFirstDownloadByAutoResponse> setMemberFirstDownloadECouponByAuto(@Body ECouponFirstDownloadByAutoRequest request);

    /** The member's e-coupons of one type (ECoupon, ShippingCoupon or GiftCoupon). */
    @GET("/api/ECoupon/GetMemberECouponList")
    Flowable<com.torlanix.data.model.ecoupon.ECouponShopECouponList> getMemberECouponList(@Query("shopId") int shopId,
            @Query("eCouponType") String eCouponType);

    /** The e-coupons the member can exchange points for. */
    @GET("/api/ECoupon/GetPointExchangeECouponList")
    Flowable<com.torlanix.data.model.ecoupon.ECouponShopECouponList> getPointExchangeECouponList(@Query("shopId") int shopId);

    /** Exchanges points for a coupon picked up in the given store. */
    @POST("/api/ECoupon/ExchangePointCoupon")
    Flowable<com.torlanix.data.model.ecoupon.ExchangePointCouponReturnCode> exchangePointCoupon(@Query("shopId") int shopId,
            @Query("ecouponId") long ecouponId, @Query("locationId") int locationId, @Query("storeCode") String storeCode,
            @Query("storeName") String storeName, @Query("exchangeChannel") String exchangeChannel, @Query("source") String source);

    /** The code shown to the cashier when a coupon is used in a store. */
    @GET("/api/ECoupon/GetECouponVerifyCode")
    Flowable<com.torlanix.data.model.ecoupon.ECouponVerify> getECouponVerifyCode(@Query("ecouponId") long ecouponId,
            @Query("slaveId") long slaveId);

    /** The coupon's use history. */
    @POST("/api/ECoupon/GetMemberECouponStatusList")
    Flowable<com.torlanix.data.model.ecoupon.ECouponUsingList> getMemberECouponStatusList(
            @Body com.torlanix.data.model.ecoupon.ECouponStatusListBody body);
}
