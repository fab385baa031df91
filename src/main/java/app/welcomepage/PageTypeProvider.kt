/*
 * A thin wrapper over the retail store preferences for one context; both methods read on each
 * call, so nothing is cached here.
 */
package app.welcomepage

import android.content.Context
import android.content.SharedPreferences
import app.preferences.RetailStorePrefs
import app.welcome.RetailStoreChannelWrapper

/**
 * The retail store channels that the welcome page stores in the retail store preferences
 * ("com.torlanix.px.retail.store"), for the page types of the retail store selector.
 */
internal class PageTypeProvider(private val context: Context) {

    fun getRetailStoreChannels(): List<RetailStoreChannelWrapper> =
        RetailStorePrefs.getInstance(context).getRetailStoreChannels()

    /**
     * MODE_PRIVATE keeps the file to this app, and Android returns the same instance for a name
     * within one process.
     */
    fun getPreferences(): SharedPreferences =
        context.getSharedPreferences("com.torlanix.px.retail.store", Context.MODE_PRIVATE)
}
