/*
 * Looks up the retail store channels from the stored page types each time they are needed.
 */
package app.core.store

import android.content.Context

/**
 * Tells whether a custom page belongs to a retail store channel, from the channels stored when
 * the app started.
 */
class CustomPageStoreChecker(private val context: Context) {

    /**
     * Called when the retail store channels of the page are ready.
     */
    interface StoreCheckFinishListener {
        fun onFinish()
    }

    /**
     * A getter, so each access builds a new provider and reads the stored channels again.
     */
    private val channels
        get() = app.custompage.CustomPageStoreChecker.PageTypeProvider(context).invoke().retailStoreChannels

    /**
     * Matches on pageCode only; with no stored channels, every page gives false.
     */
    fun isRetailStorePage(pageCode: String): Boolean = channels.any { it.pageCode == pageCode }

    /**
     * The channels are fetched and stored by the welcome page, so nothing is added to the page's
     * disposables; the listener is told once they are there, and not at all when none were stored.
     */
    fun loadRetailStores(disposables: Any, listener: StoreCheckFinishListener) {
        // Calls the listener at once and on the caller's thread, since the channels are already
        // stored.
        if (channels.isNotEmpty()) {
            listener.onFinish()
        }
    }
}
