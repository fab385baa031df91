/*
 * Keeps the application context in a single eager instance, read from AppContextHolder once when
 * the class loads. The class must therefore load only after AppContextHolder holds the context.
 */
package app.core.base.provider;

import android.content.Context;

import app.AppContextHolder;

/**
 * Hands out the application context to code that has none at hand.
 */
public final class LocationProvider {

    private static final LocationProvider INSTANCE = new LocationProvider();

    public final Context appContext;

    private LocationProvider() {
        this.appContext = AppContextHolder.appContext;
    }

    public static LocationProvider get() {
        return INSTANCE;
    }
}
