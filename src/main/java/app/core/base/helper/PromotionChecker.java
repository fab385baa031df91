/*
 * Static string tests, all case-insensitive through equalsIgnoreCase and null-safe, because the
 * literal is always the receiver.
 */
package app.core.base.helper;

/**
 * Tells promotion kinds apart by their condition type ("ReachQty", "TotalPrice", "TotalQty") and
 * discount type ("DiscountPrice", "DiscountRate", "FreeGift").
 */
public final class PromotionChecker {
    private PromotionChecker() {
    }

    /**
     * Example: ("reachqty", null) gives true.
     */
    public static boolean isReachQtyPromotion(String conditionType, String discountType) {
        return "ReachQty".equalsIgnoreCase(conditionType);
    }

    public static boolean isTotalPricePromotion(String conditionType, String discountType) {
        // TotalPrice is split by discount type: with DiscountPrice it belongs to the last method;
        // with any other value, null included, it belongs to this one.
        return "TotalPrice".equalsIgnoreCase(conditionType) && !"DiscountPrice".equalsIgnoreCase(discountType);
    }

    public static boolean isTotalQtyPromotion(String conditionType, String discountType) {
        return "TotalQty".equalsIgnoreCase(conditionType);
    }

    public static boolean isTotalPriceDiscountPromotion(String conditionType, String discountType) {
        return "TotalPrice".equalsIgnoreCase(conditionType) && "DiscountPrice".equalsIgnoreCase(discountType);
    }
}
