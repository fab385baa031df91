/*
 * Wraps the preferences that PreferenceHelper opens for a context and reads the member's auth
 * cookie from them. Each from() call builds a new wrapper.
 */
package app.core.base.provider.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.preferences.PreferenceHelper;

/**
 * The preferences that hold the member's login cookies.
 */
public final class PreferencesHelper {

    public final SharedPreferences sharedPreferences;

    private PreferencesHelper(Context context) {
        this.sharedPreferences = PreferenceHelper.from(context).prefs;
    }

    public static PreferencesHelper from(Context context) {
        return new PreferencesHelper(context);
    }

    /**
     * The "auth" cookie of the member session, or null when signed out.
     */
    public String getAuth() {
        // The default is null, so a missing key reads as signed out.
        return sharedPreferences.getString("com.torlanix.cookie.auth", null);
    }
}
