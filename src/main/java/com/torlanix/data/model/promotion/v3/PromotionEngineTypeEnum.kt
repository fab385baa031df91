/*
 * Each constant's value repeats its name, and from() looks a rule up by that value.
 */
package com.torlanix.data.model.promotion.v3

/**
 * The kinds of promotion engine rules, by the names the API gives them: discounts first, then the
 * reward point rules.
 */
enum class PromotionEngineTypeEnum(val value: String) {
    DiscountReachPriceWithAmount("DiscountReachPriceWithAmount"),
    DiscountReachPriceWithRate("DiscountReachPriceWithRate"),
    DiscountReachPieceWithAmount("DiscountReachPieceWithAmount"),
    DiscountReachPieceWithRate("DiscountReachPieceWithRate"),
    DiscountReachGroupsPiece("DiscountReachGroupsPiece"),
    DiscountReachPriceWithFreeGift("DiscountReachPriceWithFreeGift"),
    DiscountReachPieceWithFreeGift("DiscountReachPieceWithFreeGift"),
    PayTypeReachPriceWithAmount("PayTypeReachPriceWithAmount"),
    DiscountReachPieceWithSpecialPrice("DiscountReachPieceWithSpecialPrice"),
    // the reward point rules come last (ordinals 9 and 10)
    RewardReachPriceWithPoint("RewardReachPriceWithPoint"),
    RewardReachPriceWithRatePoint("RewardReachPriceWithRatePoint");

    companion object {
        /**
         * Scans all constants and returns the first whose value equals the given string. It
         * returns null when nothing matches, including for null, and the match is case-sensitive.
         * For example, from("RewardReachPriceWithPoint") gives RewardReachPriceWithPoint.
         */
        @JvmStatic
        fun from(value: String?): PromotionEngineTypeEnum? = values().firstOrNull { it.value == value }
    }
}
