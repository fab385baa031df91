/*
 * Maps an ECouponDetail to a ProductApplicableActivityDetailModel tagged with a localized label,
 * as a plain Kotlin function usable in map calls.
 */
package app.coupon.model2

import app.AppContextHolder
import com.torlanix.shop.s039996.R
import com.torlanix.data.model.ecoupon.ECouponDetail
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel

object ECouponDetailMapper : (ECouponDetail) -> ProductApplicableActivityDetailModel {

    override fun invoke(coupon: ECouponDetail): ProductApplicableActivityDetailModel {
        // Shipping discount types get the shipping coupon tag, and any other type gets the generic
        // e-coupon tag.
        return if (CouponUtils.isShippingCouponType(coupon.DiscountTypeDef))
            ProductApplicableActivityDetailModel(coupon, AppContextHolder.appContext.getString(R.string.product_delivery_payment_shipping_coupon_tag))
        else
            ProductApplicableActivityDetailModel(coupon, AppContextHolder.appContext.getString(R.string.custom_view_tag_ecoupon))
    }
}
