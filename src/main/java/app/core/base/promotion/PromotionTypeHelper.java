/*
 * Static predicates over a promotion's condition type and discount type strings. Every check
 * compares a constant against the argument without regard to case, so a null argument simply
 * yields false.
 */
package app.core.base.promotion;

/**
 * Classifies cart promotions by condition type ("TotalPrice" reaches an amount, "TotalQty" a
 * quantity, "Hidden" is never listed) and discount type ("DiscountPrice", "DiscountRate",
 * "FreeGift").
 */
public final class PromotionTypeHelper {
    /**
     * The constructor is private because the class holds only static checks.
     */
    private PromotionTypeHelper() {
    }

    public static boolean isHiddenPromotion(String conditionType, String discountType) {
        return "Hidden".equalsIgnoreCase(conditionType);
    }

    /**
     * Example: ("TotalPrice", "DiscountRate") is true here, while ("TotalPrice", "FreeGift") is
     * false here and true for isReachPriceFreeGift.
     */
    public static boolean isReachPriceDiscount(String conditionType, String discountType) {
        return "TotalPrice".equalsIgnoreCase(conditionType) && isDiscount(discountType);
    }

    public static boolean isReachQtyDiscount(String conditionType, String discountType) {
        return "TotalQty".equalsIgnoreCase(conditionType) && isDiscount(discountType);
    }

    public static boolean isReachPriceFreeGift(String conditionType, String discountType) {
        return "TotalPrice".equalsIgnoreCase(conditionType) && "FreeGift".equalsIgnoreCase(discountType);
    }

    public static boolean isReachQtyFreeGift(String conditionType, String discountType) {
        return "TotalQty".equalsIgnoreCase(conditionType) && "FreeGift".equalsIgnoreCase(discountType);
    }

    /**
     * Both a fixed amount off and a rate off count as a discount.
     */
    private static boolean isDiscount(String discountType) {
        return "DiscountPrice".equalsIgnoreCase(discountType) || "DiscountRate".equalsIgnoreCase(discountType);
    }
}
