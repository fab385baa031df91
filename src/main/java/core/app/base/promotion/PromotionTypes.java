/*
 * Eleven static tests each pass one fixed pair of strings to the private is helper. No two kinds
 * share a pair, so a given input matches at most one kind. Matching ignores case, so "totalprice"
 * with "discountprice" is kind A. Not every pairing has a kind: SalePage with FreeGift, for
 * example, makes all eleven return false.
 */
package core.app.base.promotion;

/**
 * The promotion kinds of the promotion page, each a pair of condition type ("TotalPrice" reaches
 * an amount, "TotalQty" a number of items, "ReachQty" a number of one item, "SalePage" a bundle of
 * listed items) and discount type ("DiscountPrice", "DiscountRate", "FreeGift"). Kinds A to E are
 * shown with a basket, F to K as a product list.
 */
public final class PromotionTypes {
    private PromotionTypes() {
    }

    private static boolean is(String type, String discountType, String wantedType, String wantedDiscount) {
        // The wanted constant is the receiver of equalsIgnoreCase, so a null type or discount type
        // gives false rather than throwing.
        return wantedType.equalsIgnoreCase(type) && wantedDiscount.equalsIgnoreCase(discountType);
    }

    public static boolean isPromotionTypeA(String type, String discountType) {
        return is(type, discountType, "TotalPrice", "DiscountPrice");
    }

    public static boolean isPromotionTypeB(String type, String discountType) {
        return is(type, discountType, "TotalPrice", "DiscountRate");
    }

    public static boolean isPromotionTypeC(String type, String discountType) {
        return is(type, discountType, "TotalQty", "DiscountPrice");
    }

    public static boolean isPromotionTypeD(String type, String discountType) {
        return is(type, discountType, "TotalQty", "DiscountRate");
    }

    public static boolean isPromotionTypeE(String type, String discountType) {
        return is(type, discountType, "ReachQty", "DiscountPrice");
    }

    public static boolean isPromotionTypeF(String type, String discountType) {
        return is(type, discountType, "TotalPrice", "FreeGift");
    }

    public static boolean isPromotionTypeG(String type, String discountType) {
        return is(type, discountType, "TotalQty", "FreeGift");
    }

    public static boolean isPromotionTypeH(String type, String discountType) {
        return is(type, discountType, "ReachQty", "FreeGift");
    }

    public static boolean isPromotionTypeI(String type, String discountType) {
        return is(type, discountType, "ReachQty", "DiscountRate");
    }

    public static boolean isPromotionTypeJ(String type, String discountType) {
        // J and K are the only kinds for a SalePage condition.
        return is(type, discountType, "SalePage", "DiscountPrice");
    }

    public static boolean isPromotionTypeK(String type, String discountType) {
        return is(type, discountType, "SalePage", "DiscountRate");
    }
}
