/*
 * Gives the context, the resources and the shop id to code without a context of its own, through
 * one shared instance. Every value is read from AppContextHolder or AppConfig at call time.
 */
package app.core.base.provider.application;

import android.content.Context;
import android.content.res.Resources;

import app.AppContextHolder;
import app.config.AppConfig;

/**
 * The application's context, resources and shop, for code that has no context of its own. The
 * ApplicationProvider classes of the other packages extend this one.
 */
public class ApplicationProvider {

    /** The shop that the app belongs to. */
    public static class ShopInfo {
        public final int shopId;

        public ShopInfo(int shopId) {
            this.shopId = shopId;
        }
    }

    /** The site settings of the shop's web API: the site is the shop. */
    public static class SiteSettings {
        public final int siteId;

        public SiteSettings(int siteId) {
            this.siteId = siteId;
        }
    }

    private static final ApplicationProvider INSTANCE = new ApplicationProvider();

    public static ApplicationProvider getInstance() {
        return INSTANCE;
    }

    /**
     * getContext, getProviderAppContext and getAppContext all return the same application context
     * and can be used interchangeably.
     */
    public Context getContext() {
        return AppContextHolder.appContext;
    }

    public Context getProviderAppContext() {
        return AppContextHolder.appContext;
    }

    public Context getAppContext() {
        return AppContextHolder.appContext;
    }

    /**
     * Looked up on each call rather than cached.
     */
    public Resources getResources() {
        return AppContextHolder.appContext.getResources();
    }

    /**
     * Returns a new ShopInfo on every call, carrying the shop id that AppConfig holds at that
     * moment.
     */
    public ShopInfo getShopInfo() {
        return new ShopInfo(AppConfig.INSTANCE.getShopId());
    }

    /**
     * The shop id doubles as the site id, so under the same config getSiteSettings().siteId equals
     * getShopInfo().shopId.
     */
    public SiteSettings getSiteSettings() {
        return new SiteSettings(AppConfig.INSTANCE.getShopId());
    }
}
