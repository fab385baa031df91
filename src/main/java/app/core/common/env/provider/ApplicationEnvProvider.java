/*
 * An eager singleton whose getContext reads AppContextHolder.appContext on every call, so it
 * returns whatever the holder holds at that moment.
 */
package app.core.common.env.provider;

import android.content.Context;

import app.AppContextHolder;

/**
 * Gives code without a context of its own (services, helpers) the application context.
 */
public final class ApplicationEnvProvider {

    private static final ApplicationEnvProvider INSTANCE = new ApplicationEnvProvider();

    private ApplicationEnvProvider() {
    }

    public static ApplicationEnvProvider getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.appContext;
    }
}
