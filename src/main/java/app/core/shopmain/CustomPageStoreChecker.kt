/*
 * Checks page codes against the retail store channels kept in RetailStorePrefs, reading them again
 * on every call. A page qualifies only when its channel's type maps to Tab.RetailStore and its
 * page code matches exactly. hasRetailStoreEntry also requires that the stored location id is
 * still 0.
 */
package app.core.shopmain

import android.content.Context
import app.preferences.RetailStorePrefs

/**
 * Knows the official shop's channel pages: which one is the retail store's, and whether the
 * shopper must first pick a store (through the retail store entry) before it opens.
 */
class CustomPageStoreChecker(private val context: Context) {

    /** The channels of the shop main screen; value is the channel's type. */
    enum class Tab(val value: String) {
        Home("Home"),
        RetailStore("RetailStore"),
        UnKnown("UnKnown");

        companion object {
            @JvmStatic
            fun from(value: String?): Tab = values().firstOrNull { it != UnKnown && it.value.equals(value, ignoreCase = true) } ?: UnKnown
        }
    }

    fun isRetailStorePage(pageCode: String): Boolean =
        RetailStorePrefs.getInstance(context).getRetailStoreChannels()
            .any { Tab.from(it.typeDef) == Tab.RetailStore && it.pageCode == pageCode }

    /** The retail store page opens through the entry while no store is chosen. */
    fun hasRetailStoreEntry(pageCode: String): Boolean =
        isRetailStorePage(pageCode) && RetailStorePrefs.getInstance(context).locationId == 0

    /** What the entry does once a store is chosen: back to this page. */
    fun getRetailStoreEntry(pageCode: String): String = FINISH_ACTION_BACK

    private companion object {
        const val FINISH_ACTION_BACK = "Back"
    }
}
