/*
 * Reads and writes one string in a private SharedPreferences file. With a null context there is no
 * file, so reads give false or null and writes do nothing.
 */
package com.torlanix.trace

import android.content.Context

/**
 * The trace (UTM) id that the app keeps for the shop's order tracking cookie.
 */
class TraceTracker(context: Context?) {

    private val prefs = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Whether a trace id was ever stored.
     */
    val isTraceIdExists: Boolean
        get() = prefs?.contains(KEY_UTM_ID) == true

    /**
     * Whether the stored trace id is a real UTM id rather than an empty value.
     */
    val isUTMID: Boolean
        get() = !getUTMID().isNullOrEmpty()

    fun getUTMID(): String? = prefs?.getString(KEY_UTM_ID, null)

    fun setUTMID(id: String) {
        // apply saves to disk in the background, and the value can be read back at once within
        // this process.
        prefs?.edit()?.putString(KEY_UTM_ID, id)?.apply()
    }

    companion object {
        private const val PREFS = "com.torlanix.trace"
        private const val KEY_UTM_ID = "com.torlanix.trace.utm.id"
    }
}
