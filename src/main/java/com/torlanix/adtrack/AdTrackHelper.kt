/*
 * Reads and writes an ad-tracking id and an expiry time in the default shared preferences; with a
 * null context, reads give the empty or expired defaults and writes are dropped.
 */
package com.torlanix.adtrack

import android.content.Context
import android.preference.PreferenceManager

/**
 * The ad tracking session that the welcome screen stores when the app is opened from a push or a
 * referral link: the tracking code and the time it expires.
 */
class AdTrackHelper(context: Context?) {
    private val prefs = context?.let { PreferenceManager.getDefaultSharedPreferences(it) }

    val adTrackId: String
        get() = prefs?.getString(KEY_ID, "").orEmpty()

    /** A session exists and has not expired. */
    val isEnabled: Boolean
        get() = (prefs?.getLong(KEY_TIME, -1L) ?: -1L) > System.currentTimeMillis()

    /** The session came from a tracked source rather than a direct visit. */
    val isAdTrack: Boolean
        get() = adTrackId.isNotEmpty() && adTrackId != "direct"

    fun saveSource(source: String) {
        prefs?.edit()?.putString(KEY_ID, source)?.apply()
    }

    private companion object {
        const val KEY_ID = "AdTrackingHelper.adtrackid"
        const val KEY_TIME = "AdTrackingHelper.timekey"
    }
}
