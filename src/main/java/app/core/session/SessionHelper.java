/*
 * Reads the ad tracking code from the app's default shared preferences; the key is written
 * elsewhere, so it must match the writer's key exactly.
 */
package app.core.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the ad tracking session that the welcome screen stores when the app is opened from a push
 * or a referral link.
 */
public class SessionHelper {

    public final SharedPreferences prefs;

    public SessionHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The tracking code ("fr") of the current session, or "" when there is none.
     */
    public String getFrCookie() {
        // A missing key yields the given default, so callers get no session rather than null.
        return prefs.getString("AdTrackingHelper.adtrackid", "");
    }
}
