package app.core.base.promotion

import app.main.base.helper.PromotionHelper
import com.torlanix.data.model.promotion.Promotion

/** The shop's promotions by kind: price off, rate off, gifts, and quantity promotions of categories. */
class PromotionGroups {
    val amountGroup: ArrayList<Promotion> = ArrayList()
    val percentGroup: ArrayList<Promotion> = ArrayList()
    val giftGroup: ArrayList<Promotion> = ArrayList()
    val categoryGroup: ArrayList<Promotion> = ArrayList()

    companion object {
        fun matchesAmountGroup(type: String?, discount: String?): Boolean = "DiscountPrice".equals(discount, ignoreCase = true)

        fun matchesPercentGroup(type: String?, discount: String?): Boolean = "DiscountRate".equals(discount, ignoreCase = true)

        fun matchesGiftGroup(type: String?, discount: String?): Boolean = PromotionHelper.isGiftPromotion(type, discount)

        fun matchesCategoryGroup(type: String?, discount: String?): Boolean =
            PromotionHelper.isReachQtyPromotion(type, discount) || PromotionHelper.isBuyMorePromotion(type, discount)
    }
}
