package coupon.selector.viewmodel.data.model

import com.torlanix.data.model.shoppingcart.v4.PromoCodeInfo

/** The cart's answer to a promo code: its return code and message, and the code's check result. */
class PromoCodeCalculateResponse(
    val returnCode: String?,
    val message: String?,
    val data: PromoCodeInfo?
)
