/*
 * Collapses promotion engine types into two kinds, Discount or RewardPoint.
 */
package app.promotion.dialog

import com.torlanix.data.model.promotion.v3.PromotionEngineTypeEnum

enum class PromotionType {
    Discount,
    RewardPoint;

    companion object {
        @JvmStatic
        fun fromPromotionEngineType(engineType: String?): PromotionType? {
            // When from returns null, so does this method; every other engine type becomes
            // Discount.
            val promotionType = PromotionEngineTypeEnum.from(engineType) ?: return null
            // The engine types at ordinals 9 and 10 give reward points
            return when (promotionType.ordinal) {
                9, 10 -> RewardPoint
                else -> Discount
            }
        }
    }
}
