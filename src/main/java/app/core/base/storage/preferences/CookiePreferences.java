/*
 * Lazily opens the private cookie preferences file once per process, tied to the application
 * context, and hands the same instance to every caller.
 */
package app.core.base.storage.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preference file that keeps the member's session cookies (AUTH, uAUTH).
 */
public final class CookiePreferences {

    /**
     * Package-private, so it is visible only within this package.
     */
    static final String FILE_NAME = "com.torlanix.cookie";

    private static CookiePreferences instance;

    public final SharedPreferences preferences;

    private CookiePreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so concurrent first calls still build only one instance. The context passed on
     * any later call is ignored.
     */
    public static synchronized CookiePreferences getInstance(Context context) {
        if (instance == null) {
            instance = new CookiePreferences(context);
        }
        return instance;
    }
}
