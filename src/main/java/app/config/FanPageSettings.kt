package app.config

import android.content.Context
import app.location.PreferenceProperty

class FanPageSettings(context: Context) {
    private val prefsLazy = lazy {
        context.getSharedPreferences("com.torlanix.fb_fanpage_status", Context.MODE_PRIVATE)
    }

    /**
     * The delegate takes prefsLazy.value at construction, so the file opens eagerly, not lazily.
     */
    var isFBFanPageWebView by PreferenceProperty(prefsLazy.value, "com.torlanix.fb_fanpage_iswebview", false)

    /** Title of the feature, and its titles per language, from the settings file. */
    var text: String? = null
    var mapping: Map<String, String>? = null
}
