/*
 * Adds sale page ids as strings to a set in private preferences; with a null context, every call
 * does nothing.
 */
package com.torlanix.base.trace

import android.content.Context

/**
 * Keeps, on the device, the sale pages that the member added to the trace (favorites) list, so
 * that the screens can mark them before the list is loaded again.
 */
class TraceSalePageManager(context: Context?) {

    private val prefs = context?.applicationContext?.getSharedPreferences("com.torlanix.trace", Context.MODE_PRIVATE)

    fun addTrace(salePageId: Int) {
        val prefs = prefs ?: return
        // The set that getStringSet returns must not be changed in place, so it is copied first;
        // adding an id that is already there changes nothing.
        val ids = prefs.getStringSet(KEY_IDS, emptySet()).orEmpty().toMutableSet()
        ids.add(salePageId.toString())
        prefs.edit().putStringSet(KEY_IDS, ids).apply()
    }

    private companion object {
        const val KEY_IDS = "com.torlanix.trace.salepage.ids"
    }
}
