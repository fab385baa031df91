/*
 * Keeps one eagerly built instance; getShopId reads AppConfig on each call, so it always matches
 * LoginMainManager.getShopId.
 */
package app.main.base.config;

import app.config.AppConfig;

/**
 * The settings of the shop the app is built for.
 */
public final class AppSettings {
    public static final AppSettings current = new AppSettings();

    private AppSettings() {
    }

    public int getShopId() {
        return AppConfig.INSTANCE.getShopId();
    }
}
