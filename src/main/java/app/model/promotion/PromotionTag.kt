package app.model.promotion

import app.core.api.data.promotion.SalePromotion

/**
 * A tag of a category's promotion banner: what kind of item it marks and its value (the
 * promotion's name). It is also the promotion itself, which the banner shows.
 */
class PromotionTag(val itemType: String, val itemValue: String, id: Int, rules: List<String>, startTime: Long, endTime: Long) :
    SalePromotion(id, itemValue, rules, SalePromotion.Time(startTime), SalePromotion.Time(endTime))
