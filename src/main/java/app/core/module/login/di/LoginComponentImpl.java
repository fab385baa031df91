/*
 * Holds the values the login module was built with and serves them through LoginComponent. The
 * constructor also copies the shop id into the inherited loginType and creates the Facebook
 * analytics logger from the provider module. It then registers a listener on the cookie
 * preferences. From then on, every change to the auth cookie key calls the cookie refresher, and
 * changes to other keys are ignored.
 */
package app.core.module.login.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.base.analytics.AnalyticsLogger;
import app.core.base.contract.login.LoginDelegate;
import app.core.base.host.CookieChangeListener;
import app.core.base.navigation.ActivityNavigator;
import app.core.base.navigation.FragmentPredicate;
import app.core.base.navigation.MemberInfoProvider;
import app.core.base.storage.preferences.CookiePreferences;
import app.core.module.login.args.LoginArgs;
import app.core.module.login.di.provider.LoginProviderModule;
import app.navi.identity.GuidProvider;

/**
 * The login module's parts as LoginModule assembled them.
 */
public class LoginComponentImpl extends LoginArgs implements LoginComponent {
    public final String versionName;
    public final MemberInfoProvider memberInfoProvider;
    public final GuidProvider idManager;
    public final ActivityNavigator activityNavigator;
    public final CookieChangeListener cookieRefresher;
    public final int logoResId;
    public final boolean isContextMallLogin;
    public final FragmentPredicate fragmentPredicate;
    public final int shopId;
    public final Context appContext;
    public final AnalyticsLogger analyticsLogger;
    public final LoginDelegate loginDelegate;
    public final app.core.shared.facebook.AnalyticsLogger facebookComponent;
    /** Tells cookieRefresher when the login's cookie is stored or removed (the preferences hold it weakly). */
    public final SharedPreferences.OnSharedPreferenceChangeListener cookieListener;

    /**
     * logoResId, isContextMallLogin and shopId are boxed; assigning them to the primitive fields
     * unboxes them, so a null here throws NullPointerException.
     */
    public LoginComponentImpl(LoginProviderModule providerModule, String versionName,
                              MemberInfoProvider memberInfoProvider, GuidProvider idManager,
                              ActivityNavigator activityNavigator, CookieChangeListener cookieRefresher,
                              Integer logoResId, Boolean isContextMallLogin, FragmentPredicate fragmentPredicate,
                              Integer shopId, Context appContext, AnalyticsLogger analyticsLogger,
                              LoginDelegate loginDelegate, Object unused) {
        this.versionName = versionName;
        this.memberInfoProvider = memberInfoProvider;
        this.idManager = idManager;
        this.activityNavigator = activityNavigator;
        this.cookieRefresher = cookieRefresher;
        this.logoResId = logoResId;
        this.isContextMallLogin = isContextMallLogin;
        this.fragmentPredicate = fragmentPredicate;
        this.shopId = shopId;
        this.appContext = appContext;
        this.analyticsLogger = analyticsLogger;
        this.loginDelegate = loginDelegate;
        // Built here rather than passed in, so each component gets its own logger instance.
        this.facebookComponent = providerModule.provideFacebookComponent();
        // Readers of LoginArgs see the shop id as the login type.
        this.loginType = shopId;
        // Stored in a final field before it is registered, so the registered instance stays
        // reachable for as long as this component is.
        this.cookieListener = (prefs, key) -> {
            // Comparing with the literal first handles a null key, which newer Android versions
            // pass when the preferences are cleared.
            if ("com.torlanix.cookie.auth".equals(key)) cookieRefresher.onCookieChanged();
        };
        // Added to the cookie preferences singleton for the app context; Android calls it on the
        // main thread after each commit or apply.
        CookiePreferences.getInstance(appContext).preferences.registerOnSharedPreferenceChangeListener(cookieListener);
    }

    @Override
    public int getVersionCode() {
        // Returns the shop id, as getLoginMode and getAppId also do.
        return shopId;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public GuidProvider getIdManager() {
        return idManager;
    }

    @Override
    public app.core.shared.facebook.AnalyticsLogger getFacebookComponent() {
        return facebookComponent;
    }

    @Override
    public int getLoginMode() {
        return shopId;
    }

    @Override
    public int getAppId() {
        return shopId;
    }
}
