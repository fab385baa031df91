/*
 * Maps a shipping group's type name to an icon and a wording resource. from compares the enum's
 * own names exactly, so case matters: "RetailStorePickup" gives RetailStorePickup, while
 * "retailStorePickup" or null gives Unknown. Only WeightBilling and Overseas use the overseas
 * icon; the rest share the staging icon. getWording reads its string through the given context.
 */
package app.shipping

import android.content.Context
import app.R

/**
 * Shipping profile of a checkout shipping group, by its type definition name, with the icon of its
 * shipping row and its display name.
 */
enum class ShippingProfileType(private val iconId: Int, private val wordingId: Int) {
    Unknown(R.drawable.icon_delivery_staging, R.string.shipping_profile_unknown),
    RetailStorePickup(R.drawable.icon_delivery_staging, R.string.shipping_profile_retail_store_pickup),
    RetailStoreDelivery(R.drawable.icon_delivery_staging, R.string.shipping_profile_retail_store_delivery),
    WeightBilling(R.drawable.icon_delivery_overseas, R.string.shipping_profile_weight_billing),
    Overseas(R.drawable.icon_delivery_overseas, R.string.shipping_profile_overseas),
    OwnDeliver(R.drawable.icon_delivery_staging, R.string.shipping_profile_own_deliver);

    fun getDeliveryIconId(): Int = iconId

    fun getWording(context: Context): String = context.getString(wordingId)

    companion object {
        /** The type named [def]; Unknown for a missing or unknown name. */
        @JvmStatic
        fun from(def: String?): ShippingProfileType = values().firstOrNull { it.name == def } ?: Unknown
    }
}
