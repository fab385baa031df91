/*
 * Turns a shipping-type name into a constant and maps null or any unknown name to Unknown.
 */
package com.torlanix.data.model.shoppingcart.v4;

public enum SaleProductShippingTypeDef {
    Normal,
    PreOrderWithStartDate,
    PreOrderWithStartDateAndEndDate,
    CustomMade,
    CustomerAppointment,
    PreOrderWithWorkingDay,
    RegularOrder,
    PartialPickup,
    RetailStore,
    HybridRetailStore,
    Unknown;

    /**
     * valueOf needs an exact, case-sensitive match, so "Normal" gives Normal but "normal" gives
     * Unknown.
     */
    public static SaleProductShippingTypeDef from(String s) {
        if (s != null) {
            try {
                return valueOf(s);
            } catch (
                IllegalArgumentException e) {
                return Unknown;
            }
        } else {
            return Unknown;
        }
    }
}
