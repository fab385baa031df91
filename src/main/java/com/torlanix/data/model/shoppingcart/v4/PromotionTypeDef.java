/*
 * Names the promotion kinds and turns a type string into one; from gives Unknown for null or for
 * any string that is not an exact, case-sensitive constant name.
 */
package com.torlanix.data.model.shoppingcart.v4;

public enum PromotionTypeDef {
    ReachQty,
    TotalPrice,
    TotalQty,
    TotalPriceFreeGift,
    PromotionEngine,
    Unknown,
    ;

    public static PromotionTypeDef from(String typeString) {
        if (typeString != null) {
            try {
                return valueOf(typeString);
            } catch (IllegalArgumentException ignored) {
                return Unknown;
            }
        } else {
            return Unknown;
        }
    }
}
