/*
 * Implements an RxJava Function with untyped input and output, so it fits a chain that works on
 * Any. The input must be an ECouponVerify, or the cast throws ClassCastException. For API0001 it
 * copies fields of the response data into a CouponOffline builder, marks the result valid and
 * returns the built object. Every other return code throws a CouponVerifyException, which the
 * chain delivers as an error, and its FailReason tells callers which code came back.
 */
package app.coupon.verify

import app.api.ApiReturnCode
import com.torlanix.data.model.ecoupon.ECouponVerify
import com.torlanix.data.model.ecoupon.ECouponVerifyData
import com.torlanix.module.coupon.model.CouponOffline
import com.torlanix.module.coupon.service.CouponVerifyException
import com.torlanix.module.coupon.service.CouponVerifyException.FailReason
import io.reactivex.functions.Function

// Turns a verify response into offline coupon data, or throws for any other return code.
object CouponVerifyMapper : Function<Any, Any> {

    override fun apply(ecouponVerify: Any): Any {
        val response = ecouponVerify as ECouponVerify
        val returnCode = response.ReturnCode
        when (returnCode) {
            ApiReturnCode.API0001.name -> {
                val builder = CouponOffline.Builder()
                val data: ECouponVerifyData = response.Data
                builder.sellerId = data.ECouponId
                builder.couponId = data.ECouponSlaveId
                builder.title = data.BarCodeTypeDef
                builder.barCode = data.VipMemberBarCode
                // A custom verification code, when the coupon uses one, replaces the coupon code.
                builder.couponCode = if (data.IsUsingCustomVerificationCode) {
                    data.ECouponCustomVerificationCode1
                } else {
                    data.ECouponCode
                }
                builder.imageUrl = data.ECouponCustomVerificationCode2
                builder.content = data.ECouponCustomVerificationCode3
                builder.expireDate = data.UsingDateTime
                builder.statusText = data.ExchangeLocationId.toString()
                builder.isValid = true
                return builder.build()
            }
            // API0002, API0003 and API0009 each map to their own FailReason. Any unlisted code,
            // null included, gives UNKNOWN.
            ApiReturnCode.API0002.name -> throw CouponVerifyException(FailReason.GET_DATA_ERROR)
            ApiReturnCode.API0003.name -> throw CouponVerifyException(FailReason.OVER_USE_DATE)
            ApiReturnCode.API0009.name -> throw CouponVerifyException(FailReason.SYSTEM_ERROR)
            else -> throw CouponVerifyException(FailReason.UNKNOWN)
        }
    }
}
