/*
 * Reads and writes session cookie strings in the cookie preferences. The auth key is only read
 * here, while uAuth can also be stored; both getters give null when the key is absent.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.core.base.storage.preferences.CookiePreferences

/**
 * The member's session cookies: get() is the AUTH cookie, uAuth the uAUTH cookie that the login
 * replies refresh.
 */
class TorlaNixCookieStore private constructor(val prefs: SharedPreferences) {

    var uAuth: String?
        get() = prefs.getString("com.torlanix.cookie.uauth", null)
        set(value) {
            // apply() writes to disk in the background, but a read right after already sees the
            // new value. Setting null removes the key.
            prefs.edit().putString("com.torlanix.cookie.uauth", value).apply()
        }

    fun get(): String? = prefs.getString("com.torlanix.cookie.auth", null)

    companion object {
        @JvmStatic
        fun from(context: Context): TorlaNixCookieStore = TorlaNixCookieStore(CookiePreferences.getInstance(context).preferences)
    }
}
