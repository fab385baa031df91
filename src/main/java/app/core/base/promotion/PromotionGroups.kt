/*
 * Holds four mutable lists of promotions, one per kind. The companion predicates decide, from a
 * promotion's type and discount strings, which list it fits.
 */
package app.core.base.promotion

import app.core.base.helper.PromotionChecker
import app.main.base.helper.PromotionHelper
import com.torlanix.data.model.promotion.Promotion

/**
 * The shop's promotions by kind: an amount or a rate off from a total price, gifts, and the
 * promotions by quantity (reach a number of pieces, or buy more), which mark the categories they
 * target.
 */
class PromotionGroups {
    val amountGroup: ArrayList<Promotion> = ArrayList()
    val percentGroup: ArrayList<Promotion> = ArrayList()
    val giftGroup: ArrayList<Promotion> = ArrayList()
    val categoryGroup: ArrayList<Promotion> = ArrayList()

    companion object {
        fun matchesAmountGroup(type: String?, discount: String?): Boolean = PromotionChecker.isTotalPriceDiscountPromotion(type, discount)

        // Case-insensitive and null-safe: ("totalprice", "DISCOUNTRATE") matches, while a null
        // type or discount never does.
        fun matchesPercentGroup(type: String?, discount: String?): Boolean =
            "TotalPrice".equals(type, ignoreCase = true) && "DiscountRate".equals(discount, ignoreCase = true)

        fun matchesGiftGroup(type: String?, discount: String?): Boolean = PromotionHelper.isGiftPromotion(type, discount)

        // True for either kind of quantity promotion, reach-a-number or buy-more.
        fun matchesCategoryGroup(type: String?, discount: String?): Boolean =
            PromotionHelper.isReachQtyPromotion(type, discount) || PromotionHelper.isBuyMorePromotion(type, discount)
    }
}
