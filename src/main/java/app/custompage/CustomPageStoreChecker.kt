/*
 * Groups what the custom pages need to know about stores: a click-source value and a provider
 * function that wraps the retail store channels kept in RetailStorePrefs.
 */
package app.custompage

import android.content.Context
import app.preferences.RetailStorePrefs
import app.welcome.RetailStoreChannelWrapper

object CustomPageStoreChecker {
    /** Where the store selection was opened from. */
    enum class ClickSource(val value: String) {
        Back("back")
    }

    /** The stored retail store channels of the custom pages. */
    class PageTypes(val retailStoreChannels: List<RetailStoreChannelWrapper>)

    /** Reads the custom pages' retail store channels from RetailStorePrefs. */
    class PageTypeProvider(private val context: Context) : () -> PageTypes {
        /**
         * Reads the preferences on every call, so each call returns the channels stored at that
         * moment.
         */
        override fun invoke(): PageTypes = PageTypes(RetailStorePrefs.getInstance(context).getRetailStoreChannels())
    }
}
