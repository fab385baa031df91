/*
 * Declares the Retrofit endpoints of the api2 host; Retrofit builds an implementation that turns
 * each call into an HTTP request and the reply into the declared model. Most methods return an
 * RxJava Flowable that sends the request on subscription. getMyCoupon is a suspend function
 * returning Retrofit's Response, so callers read the status and body themselves.
 */
package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponTakeResponse
import com.torlanix.data.model.php.PhpCouponUseStatus
import com.torlanix.data.model.php.PhpInfomoduleList
import io.reactivex.Flowable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The shop's second API (api2 host): coupons and info module articles.
 */
interface Api2Service {

    @GET("/api2/infomodule/articleList")
    fun articleList(@Query("classId") classId: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Flowable<PhpInfomoduleList>

    @GET("/api2/coupon/detail")
    fun couponDetail(@Query("couponId") couponId: Long): Flowable<PhpCouponList>

    @GET("/api2/coupon/list")
    fun couponList(@Query("page") page: Int): Flowable<PhpCouponList>

    @GET("/api2/coupon/serialNumber")
    fun getCouponSerialNumber(@Query("couponId") couponId: Long): Flowable<PhpCouponUseStatus>

    @GET("/api2/coupon/myCoupon")
    suspend fun getMyCoupon(@Query("page") page: Int): Response<PhpCouponList>

    /**
     * Both ids go in the query string even though the request is a POST, so the request carries no
     * body.
     */
    @POST("/api2/coupon/take")
    fun takeCoupon(@Query("couponId") couponId: Long, @Query("quantity") quantity: Int): Flowable<PhpCouponTakeResponse>

    @POST("/api2/coupon/use")
    fun useCoupon(
        @Query("couponId") couponId: Long,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Flowable<PhpCouponUseStatus>
}
