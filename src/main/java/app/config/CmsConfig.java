/*
 * Keeps one process-wide object over the CMS prefs file, created on first use with the app
 * context. The has-CMS switch is read from the file once, when that object is built, and is then
 * held in memory. The other switches are read from the file on every call. Several getters are
 * aliases: four report the same has-CMS value, and isCategoryFilterEnabled returns
 * isCategoryEnabled.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;

import app.AppContextHolder;

/**
 * CMS switches of the shop, as last stored from the shop settings, and the home page template
 * that NyApp reads from the raw theme resource.
 */
public class CmsConfig {

    private static CmsConfig instance;

    public final SharedPreferences prefs;
    /**
     * Both fields point at the same prefs object, so a write through one is seen through the
     * other.
     */
    public final SharedPreferences preferences;
    public ShopHomeTemplate shopHomeTemplate;
    private boolean hasCms;

    private CmsConfig(Context context) {
        prefs = context.getSharedPreferences("com.torlanix.cms.preference", Context.MODE_PRIVATE);
        preferences = prefs;
        hasCms = prefs.getBoolean("com.torlanix.shopapp.cms.hascms", false);
    }

    /**
     * synchronized, so two threads asking first at the same time still share one instance.
     */
    public static synchronized CmsConfig getInstance() {
        if (instance == null) {
            instance = new CmsConfig(AppContextHolder.appContext);
        }
        return instance;
    }

    public static CmsConfig getConfig() {
        return getInstance();
    }

    /**
     * Sets the in-memory switch that the four has-CMS getters return; the prefs file is left as it
     * is.
     */
    public void setHasCms(boolean hasCms) {
        this.hasCms = hasCms;
    }

    /** Whether the shop's pages come from the CMS. */
    public boolean isEnabled() {
        return hasCms;
    }

    public boolean isCmsHomePage() {
        return hasCms;
    }

    public boolean isCmsHomePageEnabled() {
        return hasCms;
    }

    public boolean isUsingCmsSetting() {
        return hasCms;
    }

    public boolean isShowTagCategory() {
        return prefs.getBoolean("com.torlanix.cms.preference.isShowTagCategory", false);
    }

    /** The settings screen's switch for the IxroRix board module; on unless turned off. */
    public boolean isToggleOpen() {
        return prefs.getBoolean("com.torlanix.cms.preference.ixroRixToggle", true);
    }

    /** Whether the sidebar shows the category entry, as stored by the sidebar. */
    public boolean isCategoryEnabled() {
        return prefs.getBoolean("com.torlanix.cms.preference.versionname", false);
    }

    public boolean isCategoryFilterEnabled() {
        return isCategoryEnabled();
    }

    /** Debug builds fetch the sidebar on every request. */
    public boolean isDebugFlag() {
        return AppConfig.INSTANCE.isDebugMode();
    }
}
