/*
 * Wraps the shared preferences that CookiePreferences exposes and reads one cookie string from
 * them. Each from() call builds a new wrapper, and nothing here writes.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.base.storage.preferences.CookiePreferences;

/**
 * Reads the member's session cookies from the cookie preferences.
 */
public final class PreferenceHelper {

    public final SharedPreferences prefs;

    private PreferenceHelper(Context context) {
        prefs = CookiePreferences.getInstance(context).preferences;
    }

    public static PreferenceHelper from(Context context) {
        return new PreferenceHelper(context);
    }

    /** The AUTH cookie of the logged-in member; null when nobody is logged in. */
    public String getAuthCookie() {
        // A missing key gives the null default, which is how the logged-out state shows to
        // callers.
        return prefs.getString("com.torlanix.cookie.auth", null);
    }
}
