/*
 * Maps a stored name to a shipping type by a case-insensitive name match, falling back to Unknown.
 */
package app.shop.shipping;

/**
 * The shipping choice stored with the selected retail store: delivery from the store or pickup at
 * it.
 */
public enum ShippingProfileType {
    RetailStoreDelivery,
    RetailStorePickup,
    Unknown;

    /**
     * The type with this name, compared without case; null or an unknown name gives Unknown.
     */
    public static ShippingProfileType from(String name) {
        for (ShippingProfileType type : values()) {
            // Checks in declaration order, so "retailstorepickup" gives RetailStorePickup;
            // equalsIgnoreCase(null) is false, so null falls through to Unknown.
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return Unknown;
    }
}
