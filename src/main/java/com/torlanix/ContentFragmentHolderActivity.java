/*
 * Hosts one fragment in the content frame, chosen from the launching intent. onCreate first offers
 * the intent to IntentTargetHandler. If the handler does not take it, onCreate tries to dispatch a
 * route named in the navigation arguments. It then also acts on the intent action.
 * CONTENT_REDIRECT instantiates a fragment by class name. LAYOUT_TEMPLATE_TARGET resolves a layout
 * template into a router, which either opens another activity and closes this one or replaces the
 * fragment here. finish and onBackPressed both work with whatever fragment currently sits in
 * content_frame. The static helpers set up routes that target this activity.
 */
package com.torlanix;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.torlanix.activity.NyBaseDrawerActivity;
import com.torlanix.cms.CustomPageFragment;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.event.ContentHolderBackPressEvent;
import com.torlanix.nineyirouter.RouteMeta;

import app.router.RouteInfo;
import app.router.navigation.FragmentNavigator;

import app.core.custompage.CustomPageStoreChecker;
import app.router.NyRouter;
import app.coupon.nav.args.ContentFragmentHolderActivityArgs;
import app.IntentTargetHandler;
import app.core.bubble.CustomPageBubbleView;
import app.core.base.helper.ReleasableFragment;
import app.core.base.navi.action.ActionRouter;
import app.core.base.navi.IntentTargetRegistry;
import app.ContentOpenAction;
import app.core.AppResumeHelper;
import app.launcher.ActivityLauncher;
import app.core.activity.ActivityRouter;
import app.core.activity.ActivityIntentRouter;
import app.navigation.route.IntentRouter;
import app.navigation.route.FragmentRouter;
import app.util2.ShoppingCartCheckoutView;
import app.config.AppConfig;
import app.deeplink.DeepLinkRouter;
import app.ui.theme.UiUtilsKt;

import de.greenrobot.event.EventBus;

public class ContentFragmentHolderActivity extends NyBaseDrawerActivity {
    /**
     * Set as the support action bar in onCreate, right after the layout is inflated.
     */
    public Toolbar toolbar2;
    /**
     * Holds intent helper used to process the activity's intent.
     */
    public IntentTargetHandler intentHelper;

    /**
     * Target resolved from the layout template data.
     */
    public ActionRouter layoutTarget;

    /**
     * A fragment route opened by this activity puts its fragment into the content frame.
     */
    public static void setContentFrame(FragmentNavigator navigator) {
        // Route fragments go into content_frame, the same container that finish and onBackPressed
        // look up.
        navigator.setReplaceId(R.id.content_frame);
    }

    /**
     * Gives a route to this activity the fragment to show and its arguments.
     */
    public static void applyRouteArguments(ContentFragmentHolderActivityArgs args, RouteInfo routeInfo) {
        // The keys "targetName" and "targetArguments" are the ones the CONTENT_REDIRECT branch of
        // onCreate reads back from the extras.
        Bundle bundle = new Bundle();
        bundle.putString("targetName", args.getTargetName());
        bundle.putBundle("targetArguments", args.getTargetArguments());
        routeInfo.setRouteArgs(bundle);
    }

    @Override
    public void initBackNavigation() {
        // The toolbar navigation icon goes through onBackPressed, so closing the drawer and the
        // checkout fragment's own back handling apply to it too.
        setNavigationClickListener(view -> onBackPressed());
    }

    @Override
    public void finish() {
        // The content-frame fragment is released before the activity finishes; fragments that are
        // not ReleasableFragment are left untouched.
        Fragment mainFrameFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (mainFrameFragment instanceof ReleasableFragment) {
            ((ReleasableFragment) mainFrameFragment).release();
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the press by itself: no event is posted and the activity stays.
        if (drawerLayout.isDrawerOpen(drawerFrame)) {
            drawerLayout.closeDrawer(drawerFrame);
        } else {
            // Posted on every press that gets past the drawer, even when the checkout fragment
            // then consumes it.
            EventBus.getDefault().post(new ContentHolderBackPressEvent());
            Fragment mainFrameFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

            // Only a ShoppingCartCheckoutView returning true consumes the press. Otherwise default
            // back handling runs, which may pop the back stack or finish.
            if (mainFrameFragment instanceof ShoppingCartCheckoutView &&
                    ((ShoppingCartCheckoutView) mainFrameFragment).onBackPressed()) {
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_holder);

        toolbar2 = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar2);

        // Created before the saved-state check, so onNewIntent can use it after the activity is
        // recreated.
        intentHelper = new IntentTargetHandler(this);

        // On recreation the fragment manager restores the content-frame fragment itself, so
        // routing again would stack a second one.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();

        // When the helper handles the intent, neither the route dispatch nor the action switch
        // runs.
        if (intentHelper.handleIntent(intent)) {
            return;
        }

        // Any exception while reading the arguments, finding the route or dispatching it is
        // swallowed, and control moves on to the action switch.
        try {
            Bundle bundle = getIntent().getExtras();
            ContentFragmentHolderActivityArgs nav = ContentFragmentHolderActivityArgs.fromBundle(bundle);
            RouteMeta routeMeta = NyRouter.lookup.findRoute(nav.getTargetName());

            routeMeta.configure(routeInfo -> {
                // A fragment route sends its arguments along in the extras themselves.
                Bundle targetArguments = nav.getTargetArguments() != null ? nav.getTargetArguments() : bundle;
                // With no target arguments, the whole extras bundle is passed on; route arguments
                // stay unset only when both are null.
                if (targetArguments != null) {
                    routeInfo.setRouteArgs(targetArguments);
                }
                routeInfo.setSuccessListener(ContentOpenAction.INSTANCE);
                return null;
            });
            // Dispatched with this activity as the host, so fragment routes land in content_frame.
            routeMeta.dispatch(this, null);
        } catch (Exception e) {
            // Extras without navigation arguments are handled by the intent action below.
        }

        // Reached whether or not the dispatch above succeeded, so an intent can go through both
        // paths.
        String action = getIntent().getAction();

        if (action == null) {
            return;
        }

        switch (action) {
            case "com.torlanix.CONTENT_REDIRECT": {
                // Holds a fragment class name that is passed straight to Fragment.instantiate.
                String targetName = getIntent().getStringExtra("targetName");
                Bundle targetArguments = getIntent().getBundleExtra("targetArguments");

                // Replaced with an empty bundle so that instantiate and the hash-code lookup below
                // always get a bundle.
                if (targetArguments == null) {
                    targetArguments = new Bundle();
                }

                Fragment fragment = Fragment.instantiate(this, targetName, targetArguments);
                FragmentRouter fragmentRouter = new FragmentRouter();
                fragmentRouter.fragment = fragment;
                fragmentRouter.containerId = R.id.content_frame;
                fragmentRouter.navigate(this);

                // Compared without regard to case against CustomPageFragment's fully qualified
                // class name.
                if (targetName != null && targetName.equalsIgnoreCase(CustomPageFragment.class.getName())) {
                    CustomPageStoreChecker customPageStoreChecker = new CustomPageStoreChecker(this);
                    // A missing key yields "", and that empty value is still passed to
                    // hasStoredHashCode.
                    String hashCode = targetArguments.getString("CustomPageHashCode", "");
                    // The bubble is added only when the hash code is stored and the shop is an
                    // official shop.
                    if (customPageStoreChecker.hasStoredHashCode(hashCode) && AppConfig.INSTANCE.isOfficialShop()) {
                        RelativeLayout.LayoutParams bubbleParams =
                                new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                        bubbleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        // This local RelativeLayout hides the drawerLayout field used in
                        // onBackPressed; the bubble goes into the view with id
                        // content_drawer_layout.
                        RelativeLayout drawerLayout = findViewById(R.id.content_drawer_layout);
                        CustomPageBubbleView bubbleView =
                                new CustomPageBubbleView(this, getString(R.string.fa_custom_page));
                        drawerLayout.addView(bubbleView, bubbleParams);
                    }
                }
                break;
            }
            case "com.torlanix.LAYOUT_TEMPLATE_TARGET": {
                // Defaults to 0 when the extra is absent.
                int shopId = getIntent().getIntExtra(".shopId", 0);
                LayoutTemplateData layoutTemplateData = getIntent().getParcelableExtra("com.torlanix.extra.layoutTemplateData");
                IntentTargetRegistry intentTargetRegistry = UiUtilsKt.getActivityComponent(this);
                // Without an activity component there is nothing to resolve the template with, so
                // the activity closes.
                if (intentTargetRegistry == null) {
                    finish();
                } else {
                    // finish does not return from onCreate. After this branch, control still
                    // reaches the null check on layoutTarget below.
                    if (layoutTemplateData == null ||
                            layoutTemplateData.getTargetInfo() == null ||
                            layoutTemplateData.getTargetInfo().getTargetType() == null) {
                        finish();
                    } else {
                        // The registry is cast to DeepLinkRouter, whose resolveTemplate turns the
                        // template and shop id into a router.
                        layoutTarget = ((DeepLinkRouter) intentTargetRegistry).resolveTemplate(layoutTemplateData, shopId);
                    }

                    if (layoutTarget == null) {
                        finish();
                    } else {

                        if (layoutTarget instanceof ActivityRouter
                                || layoutTarget instanceof ActivityLauncher
                                || layoutTarget instanceof ActivityIntentRouter
                                || layoutTarget instanceof IntentRouter) {
                            // Targets that open another activity: launch, then close this one.
                            layoutTarget.navigate(this);
                            finish();
                        } else if (layoutTarget instanceof FragmentRouter) {
                            // Unlike the activity targets, this path keeps the holder open and
                            // shows the fragment inside it. Router types not listed here are
                            // neither navigated nor finished.
                            FragmentRouter fragmentRouter = (FragmentRouter) layoutTarget;
                            fragmentRouter.backStackMode = FragmentRouter.BackStackMode.PopStackAndReplace;
                            fragmentRouter.build();
                            layoutTarget.navigate(this);
                        }
                    }
                }

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to a running instance goes only to the helper; the route and action
        // handling in onCreate does not run again.
        intentHelper.handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppResumeHelper.INSTANCE.onActivityResumed(this, false);
    }
}
