/*
 * Maps the stored receiving-method text onto the enum; matching ignores case and skips UNKNOWN.
 */
package app.shipping

/**
 * How the member receives a retail store order, as stored by the store selector ("Delivery" or
 * "Pickup"); UNKNOWN when nothing is chosen yet.
 */
enum class ShippingProfileDef(val type: String) {
    UNKNOWN(""),
    DELIVERY("Delivery"),
    PICKUP("Pickup");

    companion object {
        /**
         * Example: "pickup" gives PICKUP. Null, "" or any other text gives UNKNOWN through the
         * fallback, since UNKNOWN itself is never matched.
         */
        @JvmStatic
        fun from(type: String?): ShippingProfileDef =
            values().firstOrNull { it != UNKNOWN && it.type.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}
