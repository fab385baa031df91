/*
 * Gives the app's default SharedPreferences for a context, through a new wrapper on every with()
 * call.
 */
package app.core.base.provider.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences file.
 */
public final class PreferencesProvider {

    public final SharedPreferences preferences;

    private PreferencesProvider(Context context) {
        // This is the default preferences file of the app, so it is shared with every other reader
        // of PreferenceManager's defaults.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreferencesProvider with(Context context) {
        return new PreferencesProvider(context);
    }
}
