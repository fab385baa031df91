/*
 * Gson-mapped record of a coupon at a store, whose serialized names fix the JSON keys; both point
 * values are nullable strings rather than numbers.
 */
package app.coupon.location

import com.google.gson.annotations.SerializedName

data class LocationData(
        // 優惠卷Id
        @SerializedName("CouponId")
        var couponId: Long,

        // 商店Id
        @SerializedName("StoreId")
        var storeId: Int,

        // 優惠券所需點數
        @SerializedName("CouponCostPoint")
        var couponCostPoint: String?,

        // 會員點數
        @SerializedName("UserTotalPoint")
        var userTotalPoint: String?
)
