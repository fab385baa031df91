/*
 * A lazily built singleton whose server type is fixed from AppConfig's debug flag at first
 * construction; the field is final, so it never changes afterwards.
 */
package app.core;

import android.content.Context;

import app.config.AppConfig;

/**
 * The payment SDK's settings: a debug build talks to the sandbox, a release build to production.
 */
public final class SdkSettings {

    private static SdkSettings instance;

    private final ServerType serverType;

    private SdkSettings(ServerType serverType) {
        this.serverType = serverType;
    }

    /**
     * Synchronized so that two threads calling this for the first time at once cannot build two
     * instances.
     */
    public static synchronized SdkSettings getInstance(Context context) {
        if (instance == null) {
            instance = new SdkSettings(AppConfig.INSTANCE.isDebugMode() ? ServerType.Sandbox : ServerType.Production);
        }
        return instance;
    }

    /** The environment of the settings made last; the sandbox before any were made. */
    public static ServerType currentServerType() {
        // In a release build this reports Sandbox until getInstance has run, and Production after
        // it has.
        return instance == null ? ServerType.Sandbox : instance.serverType;
    }

    public ServerType getServerType() {
        return serverType;
    }
}
