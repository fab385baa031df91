/*
 * Reads app.AppContextHolder.appContext on every call, so it returns whatever is set there at that
 * moment.
 */
package app.main;

import android.content.Context;

/**
 * Gives code without a context of its own the application context.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return app.AppContextHolder.appContext;
    }
}
