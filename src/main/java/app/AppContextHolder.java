/*
 * Keeps the application and app-wide objects in static and instance fields, so code without a
 * Context can reach them. The constructor points every static context field at the same
 * Application and registers itself as instance. Until it has run, getInstance and getApplication
 * return null, and the resource getters throw NullPointerException. Only themeProvider is created
 * here; the other instance fields start empty and are assigned from outside.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.badge.BrivaNorBadge;
import app.common.ThemeProvider;
import app.core.base.module.AppHost;
import app.core.base.module.DeepLinkHandler;
import app.core.cms.CmsContextBridge;
import app.core.remoteconfig.RemoteConfig;

/**
 * Holds the application and the objects that NyApp builds at start, for code that has no context
 * of its own. Created once in NyApp.attachBaseContext.
 */
public class AppContextHolder {

    public static AppContextHolder instance;
    public static Application application;
    public static Context context;
    public static Context appContext;
    /** The activity that was created last; set by ActivityStackLimiter. */
    public static Activity currentActivity;
    /** Whether the side bar's member-zone badge is on (BrivaNorBadge.create reads it). */
    public static boolean badgeConfig;

    public DeepLinkHandler deepLinkHandler;
    /**
     * Written with its full name because the imported ThemeProvider is a different class.
     */
    public app.core.network.ThemeProvider apiBuilder;
    public RemoteConfig remoteConfig;
    public CmsContextBridge cmsContext;
    /** The ActivityStackLimiter and AppLifecycleCallbacks that NyApp registers. */
    public Application.ActivityLifecycleCallbacks activityStackLimiter;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public ThemeProvider themeProvider;
    public String cookieHeader;
    public boolean activityStopGuideShown;
    public BrivaNorBadge brivaNorBadgeState;

    public AppContextHolder(Application app) {
        // Set first so the holder can be reached as soon as it exists; building a second holder
        // replaces every static field.
        instance = this;
        application = app;
        context = app;
        appContext = app;
        themeProvider = new ThemeProvider();
    }

    public static AppContextHolder getInstance() {
        return instance;
    }

    public static Application getApplication() {
        return application;
    }

    public static Resources getAppResources() {
        return appContext.getResources();
    }

    public static Resources getAppResource() {
        return appContext.getResources();
    }

    public static AppHost getAppHost() {
        // The cast throws ClassCastException when the application does not implement AppHost.
        return (AppHost) application;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /** The member preferences (MemberPrefs' file), which a forced logout clears. */
    public SharedPreferences getPrefsProvider() {
        // Opens the same private file on every call; MODE_PRIVATE keeps it readable only by this
        // app.
        return appContext.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }

    /** A new process shows the activity-stop guide again. */
    public void updateActivityStopGuide() {
        activityStopGuideShown = false;
    }
}
