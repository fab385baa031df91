/*
 * Bundles an Android Context with the NotifyPreferences built on it, and reports whether a user
 * session exists.
 */
package app.setting.email;

import android.content.Context;

import app.ApiClientManager;

public class SettingContext {
    public Context context;
    public NotifyPreferences preferences;

    public SettingContext(Context context, NotifyPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Treats the user as logged in exactly when the shared API client's settings provider reports
     * a stored cookie. No local preference is checked.
     */
    public boolean isLogin() {
        return ApiClientManager.instance.getSettingsProvider().hasCookie();
    }
}
