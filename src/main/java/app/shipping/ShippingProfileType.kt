package app.shipping

/**
 * Shipping profile of a checkout shipping group, by its type definition name.
 */
enum class ShippingProfileType {
    Unknown,
    RetailStorePickup,
    RetailStoreDelivery;

    companion object {
        /** The type named [def]; Unknown for a missing or unknown name. */
        @JvmStatic
        fun from(def: String?): ShippingProfileType = values().firstOrNull { it.name == def } ?: Unknown
    }
}
