/*
 * Reads the stored channels afresh on each call; the page code must match exactly, case included,
 * and with no stored channels the answer is false.
 */
package app.core.custompage

import android.content.Context
import app.preferences.RetailStorePrefs

/**
 * Tells whether a custom page is one of the shop's retail store pages, by the page codes of the
 * retail store channels that the welcome screen stored.
 */
class CustomPageStoreChecker(private val context: Context) {
    fun hasStoredHashCode(hashCode: String): Boolean =
        RetailStorePrefs.getInstance(context).getRetailStoreChannels().any { it.pageCode == hashCode }
}
