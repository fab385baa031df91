/*
 * Keeps the fan page on/off switch in its own prefs file, false until something writes it. Every
 * instance opens the same file, so all of them see one stored value.
 */
package app.config

import android.content.Context
import app.location.PreferenceProperty

/**
 * Whether the shop's Facebook fan page is on, as last reported by the shop settings.
 */
class FBFanPageStatusPrefs(context: Context) {
    private val prefsLazy = lazy {
        context.getSharedPreferences("com.torlanix.fb_fanpage_status", Context.MODE_PRIVATE)
    }

    var isFbFanPageEnabled by PreferenceProperty(prefsLazy.value, "com.torlanix.fb_fanpage_enabled", false)
}
