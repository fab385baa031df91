/*
 * Predicate for filtering promotions, true only when the discount type equals
 * PromotionDiscountType.FreeGift.
 */
package app.coupon.model2

import app.core.promotion.PromotionDiscountType
import com.torlanix.data.model.salepagev2info.Promotion

object PromotionFreeGiftFilter : (Promotion) -> Boolean {

    override fun invoke(promotion: Promotion): Boolean {
        return promotion.discountTypeDef == PromotionDiscountType.FreeGift
    }
}
