/*
 * Sets up the login feature. init stores the application as the host and builds navigation and
 * fragment-matching callbacks along with member, cookie and analytics helpers. It checks each
 * value and passes them all into a new LoginComponentImpl held in component. The class also
 * supplies the login route providers and routing resource, the third-party web fragment name, and
 * the delegate read from that component, so init must run before getLoginDelegate. Every
 * constructor call sets the static instance, which gives callers one shared module.
 */
package app.login.ui;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.module.login.fragments.LoginThirdPartyReadyWebFragment;
import com.torlanix.web.WebViewWithControlsFragment;

import app.ApiClientManager;
import app.MemberPrefs;
import app.ShopCookieRefresher;
import app.core.base.analytics.AnalyticsLogger;
import app.config.AppConfig;
import app.core.base.module.AppHost;
import app.core.base.host.CookieChangeListener;
import app.core.base.contract.login.LoginApplication;
import app.core.base.contract.login.LoginDelegate;
import app.core.base.navigation.ActivityNavigator;
import app.navi.identity.GuidProvider;
import app.core.base.navigation.FragmentPredicate;
import app.core.base.navigation.MemberInfoProvider;
import app.navigation.route.NavigationRoutes;
import app.core.common.CommonUtils;
import app.launcher.ActivityLauncher;
import app.core.launcher.RouteLauncher;
import app.member.sync.MemberHelper;
import app.core.module.login.di.LoginComponent;
import app.core.module.login.di.LoginComponentImpl;
import app.core.module.login.di.provider.LoginProviderModule;
import app.core.module.login.routes.LoginExtraRoutes;
import app.core.module.login.routes.LoginRoutes;
import app.router.RouteModule;
import app.router.route.RouteResolver;

import java.util.ArrayList;
import java.util.List;

public class LoginModule implements LoginApplication {

    /**
     * Overwritten by each constructor call, so it always points at the most recently built module.
     */
    public static LoginModule instance;

    public LoginComponent component;

    /**
     * When no module exists yet, asks the app component for its login component, then returns
     * instance, which stays null unless that call constructed a LoginModule.
     */
    public static LoginModule getInstance() {
        if (null == instance) {
            ApiClientManager.appComponent.getLoginComponent();
        }
        return instance;
    }

    public LoginModule() {
        instance = this;
    }

    public Context context;
    public AppHost libraryApp;

    @Override
    public void init(Application application) {
        // The application must implement AppHost or this cast throws ClassCastException;
        // isShoppingCart later reads libraryApp.
        libraryApp = (AppHost) application;
        this.context = application;
        // Picks the brand logo when the config enables the web view, and the navigation logo
        // otherwise.
        Integer logoResId = AppConfig.instance.isWebViewEnabled() ? R.drawable.shoplogo_brand : R.drawable.logo_nav;

        // Navigation callbacks handed to the component; each one opens its target from the given
        // activity.
        ActivityNavigator activityNavigator = new ActivityNavigator() {

            @Override
            public void openShoppingCart(FragmentActivity fa) {
                NavigationRoutes.openShoppingCart(fa);
            }

            @Override
            public void openFragment(FragmentActivity fa, Class<? extends Fragment> fClass, Bundle bundle) {
                ActivityLauncher launcher = ActivityLauncher.forFragment(fClass);
                launcher.bundle = bundle;
                launcher.launch(fa);
            }

            // The passed fragment instance supplies only its class, and a new route built from
            // that class and the bundle is launched. A fragment that is not a
            // WebViewWithControlsFragment throws ClassCastException here.
            @Override
            public void openWebFragment(FragmentActivity fa, Fragment fragment, Bundle bundle) {
                ((RouteLauncher) CommonUtils.createFragmentRoute(((WebViewWithControlsFragment)fragment).getClass(), bundle)).launch(fa);
            }
        };

        FragmentPredicate fragmentPredicate = new FragmentPredicate() {

            @Override
            public boolean isWebFragment(Fragment f) {
                return f instanceof WebViewWithControlsFragment;
            }

            // Compares the fully qualified class name, ignoring case, with the cart activity name
            // from the host's shopping cart module; target must be non-null.
            @Override
            public boolean isShoppingCart(Object target) {
                return target.getClass().getName().equalsIgnoreCase(libraryApp.getShoppingCartModule().getShoppingCartActivityName());
            }
        };
        MemberHelper memberHelper = new MemberHelper(this.context);
        GuidProvider dataProvider = new MemberPrefs();
        CookieChangeListener cookieRefresher = new ShopCookieRefresher(ApiClientManager.instance);
        CommonUtils.checkNotNull(logoResId);
        // Always false for this module and passed to the component unchanged.
        Boolean isContextMallLogin = Boolean.FALSE;
        CommonUtils.checkNotNull(isContextMallLogin);
        // Despite its name, this holds the shop id from config, and it fills the component's
        // Integer slot after the fragment predicate.
        Integer versionCode = AppConfig.instance.getShopId();
        CommonUtils.checkNotNull(versionCode);
        Context appContext = this.context;
        AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
        LoginDelegateImpl loginDelegate = new LoginDelegateImpl(ApiClientManager.getContext(), AnalyticsLogger.getInstance());
        // Each value is checked against its declared type before construction, in the same order
        // the constructor below takes them.
        CommonUtils.checkBuilderRequirement("2.65.0", String.class);
        CommonUtils.checkBuilderRequirement(memberHelper, MemberInfoProvider.class);
        CommonUtils.checkBuilderRequirement(dataProvider, GuidProvider.class);
        CommonUtils.checkBuilderRequirement(activityNavigator, ActivityNavigator.class);
        CommonUtils.checkBuilderRequirement(cookieRefresher, CookieChangeListener.class);
        CommonUtils.checkBuilderRequirement(logoResId, Integer.class);
        CommonUtils.checkBuilderRequirement(isContextMallLogin, Boolean.class);
        CommonUtils.checkBuilderRequirement(fragmentPredicate, FragmentPredicate.class);
        CommonUtils.checkBuilderRequirement(versionCode, Integer.class);
        CommonUtils.checkBuilderRequirement(appContext, Context.class);
        CommonUtils.checkBuilderRequirement(analyticsLogger, AnalyticsLogger.class);
        CommonUtils.checkBuilderRequirement(loginDelegate, LoginDelegate.class);
        // The arguments follow the order checked above, with the same string literal in both
        // places and a trailing null as the last argument.
        component = new LoginComponentImpl(new LoginProviderModule(),
                        "2.65.0",
                        memberHelper,
                        dataProvider,
                        activityNavigator,
                        cookieRefresher,
                        logoResId,
                        isContextMallLogin,
                        fragmentPredicate,
                        versionCode,
                        appContext,
                        analyticsLogger,
                        loginDelegate,
                        null);
    }

    @Override
    public RouteModule getRouteModule() {
        // A new RouteModule is created on every call.
        return new RouteModule() {
            @Override
            @SuppressWarnings({"rawtypes", "unchecked"})
            public List<RouteResolver<?>> getProviders() {
                // Merges both provider lists with the base login routes first; the raw casts
                // bypass generic checks so that both lists join one list of RouteResolver<?>.
                List<RouteResolver<?>> list = new ArrayList<>();
                list.addAll((List) LoginRoutes.providers);
                list.addAll((List) LoginExtraRoutes.providers);
                return list;
            }

            @Override
            public int getXmlResId() {
                // Points the router at the login routing XML resource.
                return RoutingIds.routing_login;
            }
        };
    }

    @Override
    public String getThirdPartyWebFragmentName() {
        return LoginThirdPartyReadyWebFragment.class.getName();
    }

    @Override
    public LoginDelegate getLoginDelegate() {
        // Casts to the concrete class to read its field; component is null until init runs, so an
        // earlier call throws NullPointerException.
        return ((LoginComponentImpl) component).loginDelegate;
    }
}
