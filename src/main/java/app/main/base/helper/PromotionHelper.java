/*
 * Checks a promotion's two type strings, comparing them while ignoring case with the literal
 * first, so null inputs give false. Two of the checks pass both arguments on to PromotionChecker.
 */
package app.main.base.helper;

import android.content.Context;

import app.core.base.helper.PromotionChecker;

/**
 * Tells the product page's promotion kinds apart by their condition type ("ReachQty",
 * "TotalPrice", "TotalQty", "TotalPriceFreeGift") and discount type ("DiscountPrice",
 * "DiscountRate", "FreeGift").
 */
public final class PromotionHelper {
    private PromotionHelper() {
    }

    /**
     * A price or rate discount.
     */
    public static boolean isDiscountPromotion(String conditionType, String discountType) {
        // Only the discount type counts, so condition "TotalQty" with discount "discountrate" is a
        // discount promotion.
        return "DiscountRate".equalsIgnoreCase(discountType) || "DiscountPrice".equalsIgnoreCase(discountType);
    }

    public static boolean isReachQtyPromotion(String conditionType, String discountType) {
        return PromotionChecker.isReachQtyPromotion(conditionType, discountType);
    }

    public static boolean isReachPricePromotion(String conditionType, String discountType) {
        // The whole string must match, so "TotalPriceFreeGift" is not a reach-price promotion.
        return "TotalPrice".equalsIgnoreCase(conditionType);
    }

    public static boolean isGiftPromotion(String conditionType, String discountType) {
        // Checks can overlap: condition "TotalPrice" with discount "FreeGift" is both a
        // reach-price and a gift promotion.
        return "FreeGift".equalsIgnoreCase(discountType) || "TotalPriceFreeGift".equalsIgnoreCase(conditionType);
    }

    public static boolean isBuyMorePromotion(String conditionType, String discountType) {
        return PromotionChecker.isTotalQtyPromotion(conditionType, discountType);
    }

    /**
     * The member card that a member-only promotion is for, by its name.
     */
    public static String getMemberCardName(Context context, String cardName) {
        // A null name gives an empty string, and any other name comes back as it is.
        return cardName == null ? "" : cardName;
    }
}
