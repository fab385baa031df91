/*
 * A mutable holder for one PromotionDiscount; reading it before assignment throws.
 */
package i.a.h.a.model

import com.torlanix.data.model.promotion.discount.PromotionDiscount

class PromotionDiscountHolder {
    lateinit var promotionDiscount: PromotionDiscount
}
