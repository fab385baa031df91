package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.apiresponse.ReturnCode;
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

    @GET("/api/ECoupon/GetECouponDetail")
    Flowable<ECouponIncludeDetail> getECouponDetail(@Query("id") long ecouponId, @Query("slaveId") long slaveId,
            @Query("supportVersion") int supportVersion);

    @POST("/api/ECoupon/SetMemberFirstDownloadECouponByAuto")
    Flowable<ReturnCode> setMemberFirstDownloadECouponByAuto(@Body ECouponFirstDownloadByAutoRequest request);
}
