/*
 * Routes a login activity's intent to its next screen. It reads the real fragment class, its
 * arguments, a scheme and a redirect URL from the launch extras, and opens each one that is
 * present in that order. It then passes the activity's class name to ActivityStack. The delegate
 * posts logged-in events on refresh, the predicate classifies the target, and the navigator
 * performs each opening.
 */
package app.login.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.navi.target.action.ActionRouter;
import app.core.base.contract.login.LoginDelegate;
import app.core.base.contract.login.LoginRouter;
import app.util.ActivityStack;
import app.core.base.navigation.ActivityNavigator;
import app.core.base.navigation.FragmentPredicate;
import app.navigation.route.NavigationRoutes;
import app.ui.theme.UiUtilsKt;
import app.core.common.CommonUtils;
import app.deeplink.DeepLinkRouter;
import app.core.launcher.RouteLauncher;
import app.coupon.nav.args.LoginMainActivityArgs;

public final class RouteHandler implements LoginRouter {
    public LoginDelegate router;
    public final FragmentPredicate matcher;
    public final ActivityNavigator launcher;

    public RouteHandler(LoginDelegate router, FragmentPredicate matcher, ActivityNavigator launcher) {
        this.router = router;
        this.matcher = matcher;
        this.launcher = launcher;
    }

    @Override
    public void refresh(Context context) {
        // The context is unused; refreshing only posts the logged-in event through the delegate.
        router.postLoggedInEvent();
    }

    @Override
    public void handleIntent(FragmentActivity activity) {
        if (null == activity) return;

        LoginMainActivityArgs args = LoginMainActivityArgs.fromBundle(activity.getIntent().getExtras());
        String className = args.getRealFragmentName();
        Bundle bundle = args.getRealArguments();
        String onShopSchemeUrl = args.getRealScheme();
        String redirectUrl = args.getRedirectUrl();
        if (null != className) {
            try {
                // Needs an accessible no-argument constructor; a missing class or a failed
                // construction is printed and skipped, and the scheme and redirect steps below
                // still run.
                Object target = Class.forName(className).newInstance();

                // The cart check runs first, so a cart target never reaches the fragment branch; a
                // target that is neither a cart nor a Fragment opens nothing.
                if (matcher.isShoppingCart(target)) {
                    launcher.openShoppingCart(activity);
                } else {
                    if (target instanceof Fragment) {
                        Fragment target0 = (Fragment) target;
                        if (matcher.isWebFragment(target0)) {
                            launcher.openWebFragment(activity, target0, bundle);
                        } else {
                            launcher.openFragment(activity, target0.getClass(), bundle);
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty scheme is skipped, and the arguments bundle goes along when present.
        if (null != onShopSchemeUrl && !"".equals(onShopSchemeUrl)) {
            if (null != bundle) {
                NavigationRoutes.openPageWithArguments(activity, onShopSchemeUrl, bundle);
            } else {
                NavigationRoutes.openPage(activity, onShopSchemeUrl);
            }
        }
        if (null != redirectUrl) {
            // The activity component must be a DeepLinkRouter. When it maps the URL to an action,
            // that action navigates; otherwise the URL is launched as a plain route unless it is
            // empty or the text null.
            ActionRouter r = ((DeepLinkRouter) UiUtilsKt.getActivityComponent(activity)).resolveUrl(redirectUrl);
            if (null != r) {
                r.navigate(activity);
            } else {
                if (!redirectUrl.equals("") && !redirectUrl.equals("null")) {
                    ((RouteLauncher) CommonUtils.createUrlRoute(redirectUrl)).launch(activity);
                }
            }
        }

        // Reached after every branch above, even when nothing was opened.
        ActivityStack.INSTANCE.finishActivities(activity.getComponentName().getClassName(), 0);
    }
}
