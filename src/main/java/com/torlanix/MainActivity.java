/*
 * Hosts the app's main screen. It installs the shop home fragment, routes launch intents, and
 * wires a drawer, toolbar and several asynchronous startup checks: announcements, forced-logout
 * versions, app enable status, popup ads, coupons, push-profile migration and a first-download
 * setting. Each check runs as an RxJava stream, and most are registered through addDisposable.
 * Most checks set a matching boolean flag on the shared MainViewModel and then call
 * processPendingActions. The activity observes the view model's LiveData events and turns each one
 * into a dialog, popup or navigation. onResume clears most flags after the first resume so the
 * checks run again each time the screen returns.
 */
package com.torlanix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.torlanix.activity.RetrofitActivity;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.appmain.ForceLogoutVersion;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.data.model.shopapp.ShopStaticSettingByGroupNameKeyResponse;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.data.model.sidebar.SideBarParentChooseItem;
import com.torlanix.graphql.api.AppAnnouncementQuery;
import com.torlanix.graphql.api.AppEnableStatusQuery;
import com.torlanix.graphql.api.AppForcedLogoutVersionListQuery;
import com.torlanix.graphql.api.CouponListQuery;
import com.torlanix.graphql.api.ECouponListQuery;
import com.torlanix.graphql.api.GetCmsHeaderQuery;
import com.torlanix.brivanor.v2.BrivaNorFragmentV2;
import com.torlanix.popupad.PopupAd;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shopapp.ShopMainFragmentV2;
import com.torlanix.trace.pager.TraceListTabFragment;

import app.ActivityRefreshable;
import core.app.AlertShopStatusDialog;
import app.AnnouncementForceLogoutZipper;
import app.AppAnnouncementMapper;
import app.AppContextHolder;
import app.AppEnableStatusMapper;
import app.AppInfoRepository;
import core.app.BlurNotifyEvent;
import app.BundleNotifyAction;
import app.CmsHeaderPopupMapper;
import app.FlagHolder;
import app.FlagResetRunnable;
import core.app.ForceLogoutData;
import app.ForceLogoutVersionMapper;
import app.NavigateWithArgsAction;
import app.IntentNotifyAction;
import core.app.LoginData;
import app.MainCancelListener;
import core.app.MainViewModel;
import app.MemberPrefs;
import app.NavigationDialogListener;
import app.ConstantFalseAction;
import app.NotificationViewModel;
import com.torlanix.data.model.NotifyMessage;
import app.NotifyRouter;
import core.app.PopupAdEvent;
import app.PopupAdSubscriber;
import core.app.ShopClosedConfirmListener;
import core.app.ShopClosedData;
import app.StoreAndRouteAction;
import core.app.TriggerData;
import app.UpdateDialogClickListener;
import app.UpdatePromptClickListener;
import app.config.data.FeatureModule;
import app.config.AppConfig;
import app.util.CensorHelper;
import app.util.PermissionHelper;
import app.util.ShoppingCartCounter;
import core.app.base.menu.MenuHelper;
import app.preferences.PopupAdPrefs;
import app.preferences.RetailStorePrefs;
import core.app.base.rx.BaseObserver;
import app.util2.AppUpdater;
import core.app.base.util.Predicate;
import app.navigation.route.FragmentRouter;
import app.ui.theme.CmsColor;
import core.app.base.util.ui.CommonExtensions;
import app.ui.theme.ElevationLevel;
import app.coupon.model2.CouponListMapper;
import app.coupon.model2.ECouponCouponsObserver;
import app.coupon.model2.ECouponDialogController;
import app.coupon.model2.ECouponListMapper;
import app.coupon.model2.ECouponDetailsObserver;
import app.coupon.model2.ECouponPreferences;
import core.app.dialog.AnnouncementDialog;
import core.app.dialog.ForceLogoutConfirmListener;
import core.app.dialog.ForceLogoutDialog;
import core.app.dialog.ForceLogoutVersionComparator;
import core.app.dialog.ForceLogoutVersionItem;
import app.home.data.welcome.AnnouncementBundle;
import app.home.data.welcome.AppInfoResult;
import app.menu.types.NotificationType;
import app.coupon.nav.args.AppRoutes;
import core.app.sidebar.presenter.SideBarSelection;
import com.torlanix.sidebar.SidebarDrawerHandler;
import core.app.tools.LoginState;
import core.app.tools.Logger;
import app.prompt.SchedulerTransformer;
import core.app.widget.FaHomeView;
import app.util3.CommonHelpers;
import core.generated.support.outline.OutlineSupport;
import core.support.adapter.CmsViewRefreshCallbackAdapter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;

import org.reactivestreams.Publisher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as both the refresh target for CMS views (ActivityRefreshable) and the
 * NotificationViewModel, forwarding that interface's calls to viewModel.
 */
public class MainActivity extends RetrofitActivity implements ActivityRefreshable, NotificationViewModel {

    public MenuHelper menuHelper;
    public AppInfoRepository repository;
    /**
     * Created only when the announcement query returns at least one entry, so it stays null
     * otherwise.
     */
    public AnnouncementDialog announcementDialog;
    /**
     * Created only when the forced-logout version list is non-empty; it stays null when the
     * feature is off or the list is empty.
     */
    public ForceLogoutDialog forceLogoutDialog;
    public PopupAd popupAd;
    /**
     * Built directly in onCreate rather than through a provider, so a new instance is made on
     * every activity creation; all check flags and pending actions live here.
     */
    public MainViewModel viewModel;
    public SharedPreferences preferences;
    public AlertShopStatusDialog shopStatusDialog;
    /**
     * Created in onCreate with onCouponsTriggered as its result listener; its subscriptions are
     * cleared in onPause.
     */
    public ECouponDialogController couponChecker;
    /**
     * Holds the enabled flag for the two-press exit on top-level fragments; FlagResetRunnable is
     * posted with it 2000 ms after the first press.
     */
    public FlagHolder backPressState = new FlagHolder();
    /**
     * True until the end of the first onResume; later resumes use it to reset the view model's
     * check flags.
     */
    public boolean firstResume = true;
    /**
     * Set when the forced-login action is requested on the first resume and cleared when the blur
     * notify dialog is dismissed; while it is true, onResume skips the coupon check.
     */
    public boolean loginPromptShown = false;

    /**
     * Adds the update button and title to a builder that already holds the message, then shows it.
     * There is no negative button here; cancelling goes to MainCancelListener instead.
     */
    public static void showForceUpdateDialog(MainActivity activity, String platform, Boolean isNativeApp, AlertDialog.Builder builder, AppUpdater updater) {
        builder.setPositiveButton(R.string.announcement_go_update, new UpdateDialogClickListener(activity, isNativeApp, updater, platform))
                .setTitle(R.string.announcement_fore_update_title).setOnCancelListener(new MainCancelListener(activity)).show();
    }

    /**
     * Same builder as the forced version, but it adds a dismiss button that goes to
     * NavigationDialogListener, so the user can skip the update.
     */
    public static void showOptionalUpdateDialog(MainActivity activity, String platform, Boolean isNativeApp, AlertDialog.Builder builder, AppUpdater updater) {
        builder.setPositiveButton(R.string.announcement_go_update, new UpdatePromptClickListener(activity, isNativeApp, updater, platform))
                .setNegativeButton(R.string.ecoupon_dialog_promotion_i_know, new NavigationDialogListener(activity))
                .setTitle(R.string.announcement_update_title).show();
    }

    /**
     * Lets code that holds this activity run the platform back behaviour without going through the
     * overridden onBackPressed.
     */
    public final void callSuperBackPressed() {
        super.onBackPressed();
    }

    /**
     * Asks the Play Core update manager for update info and starts a flexible update flow only
     * when an update is available or already triggered, and FLEXIBLE is allowed. A failed info
     * request is ignored by the empty failure listener.
     */
    public static void checkAppUpdate(MainActivity activity) {
        activity.appUpdateManager.getAppUpdateInfo().addOnSuccessListener((AppUpdateInfo appUpdateInfo) -> {
            // Checks that the platform will allow the specified type of update.
            if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // Request the update.
                try {
                    // Request code 108 identifies this update flow in the activity's result
                    // callback.
                    activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 108);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }).addOnFailureListener(e -> {
        });
    }

    /**
     * Returns the LiveData held in the view model's notificationEvent field, so callers observe
     * the same stream as the view model.
     */
    @Override
    public LiveData<NotifyMessage> getNotificationLiveData() {
        return viewModel.notificationEvent.getValue();
    }

    @Override
    public ElevationLevel getElevationLevel() {
        return ElevationLevel.LevelZero;
    }

    /**
     * Shows the retail store hint only when the "should show" preference is on and the "show once"
     * preference is off. Tapping the hint hides it and turns the "should show" preference off, so
     * it does not come back on later calls.
     */
    @Override
    public void showRetailStoreBubble() {
        RetailStorePrefs preferences = RetailStorePrefs.BubbleHintSettingsProvider.getInstance(MainActivity.this);

        if (preferences.getShouldShowMainPageRetailStoreBubbleHint()) {
            boolean shouldShowBubbleHintOnce = RetailStorePrefs.BubbleHintSettingsProvider.getInstance(MainActivity.this).isShowMainPageRetailStoreBubbleHintOnce();
            if (!shouldShowBubbleHintOnce) {
                View view = findViewById(R.id.retail_store_bubble_hint);
                view.setVisibility(View.VISIBLE);
                // Shifts the bubble up by 7 dp; hideRetailStoreBubble sets the opposite offset, so
                // the two calls toggle between -7 dp and +7 dp.
                view.setTranslationY(-CommonExtensions.dpToPx(7f, getResources().getDisplayMetrics()));
                view.setOnClickListener(view1 -> {
                    hideRetailStoreBubble();
                    RetailStorePrefs.BubbleHintSettingsProvider.getInstance(MainActivity.this).setShouldShowMainPageRetailStoreBubbleHint(false);
                });
            }
        }
    }

    /**
     * Assumes the bubble layout is present in activity_main, because findViewById results are used
     * without a null check.
     */
    @Override
    public void setBubbleHintMessage(String message) {
        View view = findViewById(R.id.retail_store_bubble_hint);
        TextView textView = view.findViewById(R.id.bubble_hint_message);
        textView.setText(message);
    }

    /**
     * Sets a +7 dp offset before hiding, the opposite of the -7 dp used when showing.
     */
    @Override
    public void hideRetailStoreBubble() {
        View view = findViewById(R.id.retail_store_bubble_hint);
        view.setTranslationY(CommonExtensions.dpToPx(7f, getResources().getDisplayMetrics()));
        view.setVisibility(View.GONE);
    }

    /**
     * Starts the coupon and e-coupon queries for a logged-in user when at least 24 hours have
     * passed since the stored trigger time and no share broadcast is pending.
     * ECouponDetailsObserver and ECouponCouponsObserver receive the results. If the time or
     * broadcast test fails, the controller's listener gets false right away. Logged-out users skip
     * the queries and the coupon check is simply marked done.
     */
    public final void checkCouponsAndECoupons() {
        if (LoginState.isLoggedIn(AppContextHolder.appContext)) {
            ECouponDialogController checker = this.couponChecker;
            checker.detailsLoaded = false;
            checker.couponsLoaded = false;
            ECouponPreferences ecouponPrefs = checker.preferences;
            // A missing trigger key counts as 0, so elapsed becomes the full epoch time in
            // milliseconds. For example, about 1.7e12 ms is far over 24 hours, so a first run
            // always passes the time test.
            long elapsed = System.currentTimeMillis() - (ecouponPrefs.prefs.contains("com.ecouponshare.last.trigger")
                    ? ecouponPrefs.prefs.getLong("com.ecouponshare.last.trigger", 0L) : 0L);
            // Coupon lists are checked at most once per day and only when no share broadcast is pending.
            if (TimeUnit.MILLISECONDS.toHours(elapsed) >= 24L) {
                ECouponPreferences broadcastPrefs = checker.preferences;
                boolean noBroadcast = broadcastPrefs.prefs.contains("com.ecouponshare.broadcast")
                        ? !broadcastPrefs.prefs.getBoolean("com.ecouponshare.broadcast", false) : true;
                // A missing broadcast key counts as no broadcast. The key is written in onCreate
                // from the result of the launch route action.
                if (noBroadcast) {
                    // Each query runs only when its feature is enabled. The mapping runs on the
                    // computation scheduler and the observer runs on the main thread.
                    if (AppConfig.isFeatureEnabled(FeatureModule.ECoupon) && !checker.detailsLoaded) {
                        Flowable flowable = TorlaNixApiClient.queryCdn(new ECouponListQuery(AppConfig.getShopId()))
                                .observeOn(Schedulers.computation()).map(ECouponListMapper.INSTANCE)
                                .observeOn(AndroidSchedulers.mainThread());
                        // Adding to the controller's composite lets onPause cancel both queries
                        // together.
                        Disposable disposable = (Disposable) flowable.subscribeWith(new ECouponDetailsObserver(checker));
                        checker.subscriptions.compositeDisposable.add(disposable);
                    }
                    if (AppConfig.isCouponEnabled() && !checker.couponsLoaded) {
                        Flowable flowable = TorlaNixApiClient.queryCdn(new CouponListQuery(AppConfig.getShopId(), "list"))
                                .observeOn(Schedulers.computation()).map(CouponListMapper.INSTANCE)
                                .observeOn(AndroidSchedulers.mainThread());
                        Disposable disposable = (Disposable) flowable.subscribeWith(new ECouponCouponsObserver(checker));
                        checker.subscriptions.compositeDisposable.add(disposable);
                    }
                    // Returns here, so the listener below is not called; the observers report the
                    // outcome once the queries finish.
                    return;
                }
            }
            // Reached when the last trigger was under 24 hours ago or a broadcast is pending.
            // Reporting false lets onCouponsTriggered mark the check done without requesting the
            // coupon action.
            ECouponDialogController.ECouponDialogListener callback = checker.listener;
            if (callback != null) {
                callback.onResult(false);
            }
        } else {
            // Logged-out users have nothing to check, so the flag is set and pending actions are
            // processed at once.
            viewModel.couponChecked = true;
            viewModel.processPendingActions();
        }
    }

    /**
     * Closes an open drawer first, then pops the back stack if it has entries. On the top-level
     * shop, trace and brivanor fragments, a first press shows a toast and a press while
     * backPressState is enabled leaves. Any other root fragment is replaced with a new shop home
     * fragment instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(drawerFrame))
            drawerLayout.closeDrawer(drawerFrame);
        else {
            Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                super.onBackPressed();
            } else if ((contentFragment instanceof ShopMainFragmentV2) || (contentFragment instanceof TraceListTabFragment) || (contentFragment instanceof BrivaNorFragmentV2)) {
                // The platform back runs only when the flag is already enabled from an earlier
                // press; the first press only enables it.
                if (backPressState.enabled) {
                    callSuperBackPressed();
                }
                backPressState.enabled = true;
                String msg = getString(R.string.leaving_app);
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                Handler handler = new Handler();
                Runnable mRunnable = new FlagResetRunnable(backPressState);
                // The 2000 ms delay sets the window in which a second press counts.
                handler.postDelayed(mRunnable, 2000L);
            } else {
                // Swaps in a new ShopMainFragmentV2 in content_frame through FragmentRouter, so
                // back from a non-home root fragment lands on the home fragment.
                FragmentRouter router = new FragmentRouter();
                router.fragment = new ShopMainFragmentV2();
                router.containerId = R.id.content_frame;
                router.navigate(this);
            }
        }
    }

    /**
     * Builds the dialog on the activity held by shopStatusDialog, and ShopClosedConfirmListener
     * handles OK.
     */
    public void showShopClosedDialog(ShopClosedData shopClosedData) {
        AlertShopStatusDialog statusDialog = this.shopStatusDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(statusDialog.activity);
        builder.setPositiveButton(R.string.ok, new ShopClosedConfirmListener(statusDialog));
        builder.setMessage(R.string.shop_closed);
        // Not cancelable, so the user must press OK.
        builder.setTitle(R.string.notice).setCancelable(false).show();
    }

    /**
     * Passes the trigger's message and code to showErrorDialog, where codes 101, 103 and 105
     * choose the dialog.
     */
    public void showTriggerDialog(TriggerData triggerData) {
        showErrorDialog(triggerData.message, triggerData.code);
    }

    /**
     * Shows the logout message from the event with one confirm button, handled by
     * ForceLogoutConfirmListener. Because it is not cancelable, back cannot dismiss it.
     */
    public void showForceLogoutDialog(ForceLogoutData forceLogoutData) {
        ForceLogoutDialog dialog = forceLogoutDialog;
        String message = forceLogoutData.message;
        new AlertDialog.Builder(dialog.activity).setMessage(message)
                .setPositiveButton(R.string.force_logout_confirm, new ForceLogoutConfirmListener(dialog))
                .setCancelable(false).show();
    }

    /**
     * Asks the user to log in. The positive button opens the login route and the negative button
     * cancels. Either way, dismissal runs onNotifyDialogDismissed, which restarts the coupon
     * check. Both buttons use the ui_default colour converted by CmsColor.
     */
    public final void showBlurNotifyDialog() {
        DialogInterface.OnClickListener onPositiveButtonClickListener = this::onNotifyLoginClick;
        DialogInterface.OnClickListener onNegativeButtonClickListener = (dialog, which) -> dialog.cancel();
        DialogInterface.OnDismissListener onDismiss = this::onNotifyDialogDismissed;
        LayoutInflater.from(this).inflate(R.layout.blur_notify_dialog_layout, null);
        androidx.appcompat.app.AlertDialog blurNotifyDialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setView(LayoutInflater.from(this).inflate(R.layout.blur_notify_dialog_layout, null))
                .setPositiveButton(getText(R.string.blur_notify_dialog_login_button), onPositiveButtonClickListener)
                .setNegativeButton(getText(R.string.blur_notify_dialog_cancel_button), onNegativeButtonClickListener)
                .setCancelable(false).setOnDismissListener(onDismiss).show();
        // getButton returns the buttons only after show(), so the colours are set after the
        // builder chain.
        blurNotifyDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(CmsColor.getInstance().toStateList(getResources().getColor(R.color.ui_default)));
        blurNotifyDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(CmsColor.getInstance().toStateList(getResources().getColor(R.color.ui_default)));
    }

    /**
     * Hands the login event's detail, type and extra to the coupon controller's own dialog.
     */
    public void showLoginDialog(LoginData loginData) {
        couponChecker.showDialog(loginData.detail, loginData.type, loginData.extra);
    }

    /**
     * Listener given to the coupon controller. A true result queues the Coupon action. The check
     * is marked done in every case so pending actions can go on.
     */
    public void onCouponsTriggered(boolean couponsOrECoupons) {
        viewModel.couponChecked = true;
        if (couponsOrECoupons) {
            viewModel.requestAction(MainViewModel.ActionListener.Coupon);
        }
        viewModel.processPendingActions();
    }

    /**
     * Saves the ad's update timestamp and the current time before showing it, and lowers the
     * remaining daily display count by one (for example 3 becomes 2).
     */
    public void showPopupAd(PopupAdEvent popupAdEvent) {
        PopupAdPrefs popupAdPrefs = PopupAdPrefs.getInstance(this);
        popupAdPrefs.setUpdateTimestamp(popupAdEvent.wrapper.getUpdateTimestamp());
        popupAdPrefs.setLastShowTime(System.currentTimeMillis());
        popupAdPrefs.setDisplayFrequencyPerDay(popupAdPrefs.getDisplayFrequencyPerDay() - 1);
        popupAd = PopupAd.Companion.newInstance(popupAdEvent.wrapper);
        popupAd.show(getSupportFragmentManager(), "");
    }

    /**
     * Only sets faHomeChecked; it does not call processPendingActions, so the flag takes effect
     * the next time pending actions are processed.
     */
    @Override
    public void refresh() {
        viewModel.faHomeChecked = true;
    }

    /**
     * Runs after either blur-dialog button. It clears the prompt flag and the coupon flag, then
     * runs the coupon check again.
     */
    public void onNotifyDialogDismissed(DialogInterface dialog) {
        loginPromptShown = false;
        viewModel.couponChecked = false;
        checkCouponsAndECoupons();
    }

    /**
     * Opens the main login route with no extra arguments.
     */
    public void onNotifyLoginClick(DialogInterface dialog, int which) {
        AppRoutes.routeLoginMain()
                .navigate(this, null);
    }

    /**
     * Observers are registered before any check starts so no event is missed. Routing,
     * default-preference cleanup and fragment setup run only on a fresh creation (null saved
     * state). The rest runs on every creation: the repository, coupon controller, toolbar, drawer,
     * version lookup, push migration, announcement and forced-logout zip, and first-download
     * setting.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);

        viewModel = new MainViewModel();

        // Each observer uses this activity as lifecycle owner, so events reach the show* methods
        // only while the activity is active, and the observers are removed when it is destroyed.
        viewModel.shopClosedEvent.getValue().observe(this, shopClosedData -> showShopClosedDialog(shopClosedData));
        viewModel.triggerEvent.getValue().observe(this, triggerData -> showTriggerDialog(triggerData));
        viewModel.forceLogoutEvent.getValue().observe(this, forceLogoutData -> showForceLogoutDialog(forceLogoutData));
        viewModel.blurNotifyEvent.getValue().observe(this, (BlurNotifyEvent blurNotifyEvent) -> showBlurNotifyDialog());
        viewModel.loginEvent.getValue().observe(this, loginData -> showLoginDialog(loginData));
        viewModel.popupAdEvent.getValue().observe(this, popupAdEvent -> showPopupAd(popupAdEvent));

        // A restored instance keeps its fragment and intent state, so launch routing and the
        // initial fragment transaction are skipped.
        if (savedInstanceState == null) {
            NotifyRouter notifyRouter = new NotifyRouter(new WeakReference<>(this));

            Intent intent = this.getIntent();
            Bundle bundle = intent != null ? intent.getExtras() : null;

            // Chooses one route action in priority order: dynamic-link flag, then any URI scheme,
            // then a push-notification message in the extras, then an instantDestination extra.
            // With none of these, the route action is one that returns false.
            boolean isFromFdlLink = false;
            if (bundle != null) {
                isFromFdlLink = bundle.getBoolean("com.torlanix.welcomepageactivity.from.fdl");
            }
            Function0<Boolean> routeAction;
            if (isFromFdlLink) {
                String url = intent != null ? intent.getDataString() : null;
                routeAction = new StoreAndRouteAction(notifyRouter, url);
            } else if (intent != null && intent.getScheme() != null && intent.getScheme().length() > 0) {
                routeAction = new IntentNotifyAction(notifyRouter, intent);
            } else if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("com.torlanix.gcm.notify.message")) {
                if (intent == null || (bundle = intent.getExtras()) == null) {
                    bundle = new Bundle();
                }
                routeAction = new BundleNotifyAction(notifyRouter, bundle);
            } else {
                // instantDestination is looked for only while the router's weak reference still
                // holds the activity.
                boolean hasInstantDestination = false;
                if (notifyRouter.getActivity() != null) {
                    Bundle extras = intent != null ? intent.getExtras() : null;
                    Boolean containsDestination = extras != null ? extras.containsKey("instantDestination") : null;
                    if (containsDestination != null) {
                        hasInstantDestination = containsDestination;
                    }
                }
                routeAction = hasInstantDestination ? new NavigateWithArgsAction(notifyRouter) : ConstantFalseAction.INSTANCE;
            }

            // The route action's boolean becomes the broadcast flag that checkCouponsAndECoupons
            // reads, so a routed e-coupon share holds back the daily coupon check.
            boolean ecouponBroadcastExists = routeAction.invoke();
            // The value is null-checked before use, so the flag is written only when the router
            // provides an e-coupon preference store.
            ECouponPreferences ecouponPrefs = notifyRouter.getLazyClassifier().getValue();
            if (ecouponPrefs != null) {
                SharedPreferences.Editor editor = ecouponPrefs.prefs.edit();
                editor.putBoolean("com.ecouponshare.broadcast", ecouponBroadcastExists);
                editor.commit();
            }

            // The same broadcast key in the default preferences is reset to false unless the
            // launch came from the welcome page; this leaves the welcome-page path's value
            // untouched.
            SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            boolean ecouponPostAppLaunch = this.getIntent().getBooleanExtra("com.torlanix.welcomepageactivity.from.welcomepage", false);

            if (!ecouponPostAppLaunch && appPrefs.contains("com.ecouponshare.broadcast")) {
                boolean hasEcouponBroadcast = appPrefs.getBoolean("com.ecouponshare.broadcast", false);
                if (hasEcouponBroadcast) {
                    SharedPreferences.Editor editor = appPrefs.edit();
                    editor.putBoolean("com.ecouponshare.broadcast", false);
                    editor.commit();
                }
            }

            // Runs after routing and the preference writes, so a non-root launch still performs
            // its routing before this activity finishes.
            if (!this.isTaskRoot()) {
                this.finish();
                return;
            }

            ShopMainFragmentV2 shopMainFragment = new ShopMainFragmentV2();

            // commitAllowingStateLoss avoids a state-loss exception if the commit comes late.
            // executePendingTransactions then attaches the fragment at once, before the bottom
            // view below is added.
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, shopMainFragment)
                    .commitAllowingStateLoss();
            this.getSupportFragmentManager().executePendingTransactions();

            // Official shops add a FaHomeView anchored to the bottom of the root ConstraintLayout.
            // Other shops have no such view, so that check is marked done here.
            if (AppConfig.isOfficialShop()) {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                ((ConstraintLayout) findViewById(R.id.activity_main_root_view)).addView(new FaHomeView(this, getString(R.string.fa_home)), layoutParams);
            } else {
                viewModel.faHomeChecked = true;
                viewModel.processPendingActions();
            }
        }

        repository = new AppInfoRepository();
        ShoppingCartCounter.INSTANCE.loadShoppingCartCount(null);

        couponChecker = new ECouponDialogController(this, viewModel, this::onCouponsTriggered);
        shopStatusDialog = new AlertShopStatusDialog(this);

        setSupportActionBar(this.findToolbarById(R.id.activity_main_toolbar));
        setDrawerHandler(new SidebarDrawerHandler(this));

        preferences = getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);

        // Prefers the installed package's versionName. The configured name is kept if the package
        // lookup fails or returns a null name. The result is sent with the announcement query.
        String versionName = AppConfig.getAppVersionName();
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName == null ? versionName : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // Push-profile migration runs only for a member with a stored GUID.
        final MemberPrefs memberPrefs = new MemberPrefs();
        if (memberPrefs.prefs == null) {
            memberPrefs.initPrefs();
        }
        // lastUpgradedAppVersion is 0 when absent. A positive value that is at or above the
        // installed code is just rewritten to the installed code with no network call; for
        // example, stored 20 with installed 18 stores 18.
        if (memberPrefs.prefs.contains("com.torlanix.app.guid")) {
            final int lastUpgradedVersion = this.preferences.getInt("lastUpgradedAppVersion", 0);
            try {
                int pkgVer = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                if (lastUpgradedVersion > 0 && lastUpgradedVersion >= pkgVer) {
                    SharedPreferences.Editor editor = this.preferences.edit();
                    editor.putInt("lastUpgradedAppVersion", pkgVer);
                    editor.apply();
                } else {
                    String guid = memberPrefs.getGuid();
                    final int versionCode = pkgVer;
                    // Loads the member's push profiles, changes them, and writes them back. 0
                    // (never upgraded) turns every profile on. A lower stored code applies the
                    // per-version migrations. In every other case the stream is empty and nothing
                    // is sent.
                    Disposable d = TorlaNixApiClient.instance.notifyService.getAllAppPushProfileDataFromReplica(guid)
                            .compose(new SchedulerTransformer<NotifyProfileReturnCode>())
                            .flatMap(new Function<NotifyProfileReturnCode, Publisher<ReturnCode>>() {
                                @Override
                                public Publisher<ReturnCode> apply(NotifyProfileReturnCode notifyReturn) {
                                    // A first upgrade enables every profile switch before the full
                                    // list is sent back.
                                    if (lastUpgradedVersion <= 0) {
                                        for (NotifyProfile p : notifyReturn.Data.APPPushProfileList) {
                                            p.switchValue = true;
                                        }
                                        return TorlaNixApiClient.updateNotifyProfile(notifyReturn);
                                    }
                                    if (lastUpgradedVersion < versionCode) {
                                        applyNotifyMigration(lastUpgradedVersion, versionCode, notifyReturn.Data.APPPushProfileList);
                                        return TorlaNixApiClient.updateNotifyProfile(notifyReturn);
                                    }
                                    return Flowable.empty();
                                }
                            })
                            .subscribeWith(new BaseObserver<ReturnCode>() {
                                @Override
                                public void onNext(ReturnCode returnCode) {
                                    // The installed version code is stored only after the update
                                    // call emits a result. If it fails, nothing is stored and the
                                    // migration runs again on the next launch.
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putInt("lastUpgradedAppVersion", versionCode);
                                    editor.apply();
                                }

                            });
                    addDisposable(d);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The OS version is sent as "Android_" plus the SDK level, for example "Android_33".
        int shopId = AppConfig.getShopId();
        boolean forceLogoutEnabled = CommonHelpers.isForceLogoutEnabled();
        String osVersion = "Android_" + Build.VERSION.SDK_INT;
        // Zips announcements with forced-logout versions so both are handled in one onNext. When
        // forced logout is disabled, an empty list stands in for that side, so the zip still emits
        // once the announcements arrive.
        Flowable disposable = Flowable.zip(TorlaNixApiClient.queryCdn(new AppAnnouncementQuery(shopId, "Android", versionName, osVersion))
                        .observeOn(Schedulers.computation()).map(AppAnnouncementMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()),
                forceLogoutEnabled
                        ? TorlaNixApiClient.query(new AppForcedLogoutVersionListQuery(shopId)).observeOn(Schedulers.computation())
                        .map(ForceLogoutVersionMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()) : Flowable.just(new ArrayList<ForceLogoutVersion>()),
                AnnouncementForceLogoutZipper.INSTANCE);
        // Marks the announcement check done, shows announcements or clears their stored actions,
        // runs forced-logout matching, and then processes pending actions once at the end.
        addDisposable((Disposable) disposable.subscribeWith(new BaseObserver<AnnouncementBundle>() {
            @Override
            public void onNext(AnnouncementBundle announcementBundle) {
                viewModel.announcementChecked = true;
                // A non-empty list opens the dialog at index 0. Confirming asks for the
                // Announcement action.
                if (announcementBundle.announcements.size() > 0) {
                    announcementDialog = new AnnouncementDialog(MainActivity.this, viewModel, confirmed -> {
                        if (confirmed) {
                            viewModel.requestAction(MainViewModel.ActionListener.Announcement);
                        }
                    });
                    announcementDialog.show(announcementBundle.announcements, 0);
                } else {
                    // An empty list removes the stored announcement actions key so it does not
                    // carry over from an earlier session.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit();
                    editor.remove("com.announcementsharepreferences.actions");
                    editor.commit();
                }
                // Matching logic: turn each forced-logout version into parsed parts, sort, then
                // pick the first entry that the current version has reached and the last-used
                // version had not.
                if (announcementBundle.forceLogoutVersions.size() > 0) {
                    forceLogoutDialog = new ForceLogoutDialog(MainActivity.this, AppContextHolder.instance.getPrefsProvider(), viewModel, confirmed -> {
                        if (confirmed) {
                            viewModel.requestAction(MainViewModel.ActionListener.ForceLogout);
                        }
                    });
                    ForceLogoutDialog dialog = forceLogoutDialog;
                    List<ForceLogoutVersion> versions = announcementBundle.forceLogoutVersions;
                    // Each item keeps the raw version, its message and the parts from
                    // dialog.parseVersion, which are compared component by component below.
                    ArrayList<ForceLogoutVersionItem> items = new ArrayList<>();
                    for (ForceLogoutVersion version : versions) {
                        ForceLogoutVersionItem item = new ForceLogoutVersionItem();
                        item.version = version.Version;
                        item.message = version.Message;
                        item.versionParts = dialog.parseVersion(item.version);
                        items.add(item);
                    }
                    // The list is sorted with the dialog's comparator, so which version counts as
                    // first depends on that comparator's order.
                    if (items.size() > 1) {
                        Collections.sort(items, new ForceLogoutVersionComparator(dialog));
                    }
                    // The current version comes from AppConfig, not from the package versionName
                    // read earlier, and the last version comes from the dialog's preference
                    // provider.
                    String currentVersion = AppConfig.getAppVersionName();
                    String lastVersion = dialog.prefsProvider.getLastVersionName();
                    List<Integer> currentParts = dialog.parseVersion(currentVersion);
                    List<Integer> lastParts = dialog.parseVersion(lastVersion);
                    Logger.debug("curVer:" + currentVersion + ", lastVer:" + lastVersion);

                    // The first version that the current version has reached but the last used version had not yet reached.
                    ForceLogoutVersionItem matched = null;
                    for (ForceLogoutVersionItem item : items) {
                        Logger.debug("forceLogoutVersion:" + item.version);
                        List<Integer> forceParts = item.versionParts;
                        // Compares part by part and treats missing parts as 0, so an equal version
                        // counts as reached. For example, current [2,3,0] against force [2,3] has
                        // no differing part, so reachedForceVersion stays true.
                        int length = Math.max(currentParts.size(), forceParts.size());
                        boolean reachedForceVersion = true;
                        for (int i = 0; i < length; i++) {
                            int current = dialog.hasIndex(currentParts, i) ? currentParts.get(i) : 0;
                            int force = dialog.hasIndex(forceParts, i) ? forceParts.get(i) : 0;
                            if (current != force) {
                                reachedForceVersion = current > force;
                                break;
                            }
                        }
                        // For a reached version, the last-used version must be strictly lower. For
                        // example, last [2,2,9] against force [2,3] first differs at index 1 with
                        // 2 < 3, so the item matches; equal parts leave lastBeforeForceVersion
                        // false.
                        if (reachedForceVersion) {
                            int lastLength = Math.max(lastParts.size(), forceParts.size());
                            boolean lastBeforeForceVersion = false;
                            for (int i = 0; i < lastLength; i++) {
                                int last = dialog.hasIndex(lastParts, i) ? lastParts.get(i) : 0;
                                int force = dialog.hasIndex(forceParts, i) ? forceParts.get(i) : 0;
                                if (last != force) {
                                    lastBeforeForceVersion = last < force;
                                    break;
                                }
                            }
                            if (lastBeforeForceVersion) {
                                Logger.debug("curVer:" + currentVersion + ", lastVer:" + lastVersion + ", forceLogoutVer:" + item.version);
                                matched = item;
                                break;
                            }
                        }
                    }
                    boolean needForceLogout;
                    if (matched != null) {
                        // The matched message goes into a static field on MainViewModel only when
                        // the dialog has a view model. needForceLogout is true whenever there is a
                        // match.
                        if (dialog.viewModel != null) {
                            MainViewModel.forceLogoutMessage = matched.message;
                        }
                        needForceLogout = true;
                    } else {
                        needForceLogout = false;
                    }
                    // Reports the match result through the dialog's callback field if one is set;
                    // a false result leaves the user logged in.
                    ForceLogoutDialog.Callback callback = dialog.callback;
                    if (callback != null) {
                        callback.onResult(needForceLogout);
                    }
                }
                // Called on every emission, even when both lists are empty, so the announcement
                // flag set above is always seen.
                viewModel.processPendingActions();
            }
        }));

        // Reads the shop's AppFirstDownload/IsDisplay setting into a default-preference boolean.
        int settingShopId = AppConfig.getShopId();
        addDisposable((Disposable) OutlineSupport.checkedFlowable(TorlaNixApiClient.instance.shopService.getGetShopStaticSettingByGroupNameKey(settingShopId, "AppFirstDownload",
                "IsDisplay"), "TorlaNixApiClient.getShopS\u2026y(shopId, groupName, key)").subscribeWith(new BaseObserver<ShopStaticSettingByGroupNameKeyResponse>() {
            @Override
            public void onNext(ShopStaticSettingByGroupNameKeyResponse response) {
                // Only the exact value "0" turns first-download display off. A null response or
                // data, or any other value, turns it on.
                if (response != null && response.getData() != null && "0".equals(response.getData().getValue())) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit();
                    editor.putBoolean("com.is.show.firstdownload", false);
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit();
                    editor.putBoolean("com.is.show.firstdownload", true);
                    editor.commit();
                }
            }
        }));
    }

    /**
     * Creates a fresh MenuHelper each time the options menu is built, and returns true so the menu
     * is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuHelper = new MenuHelper();

        return true;
    }

    /**
     * The sidebar selection is held in static fields, so it is reset here (no item, positions -1,
     * scroll 0) so that a new instance starts with no selection.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SideBarSelection.selectedItem = new SideBarParentChooseItem();
        SideBarSelection.selectedParentPosition = -1;
        SideBarSelection.selectedChildPosition = -1;
        SideBarSelection.scrollPosition = 0;
    }

    @Override
    public void onPause() {
        // clear() disposes the in-flight coupon queries but keeps the composite usable, so the
        // check started again on resume can add new ones.
        couponChecker.subscriptions.compositeDisposable.clear();
        super.onPause();
    }

    /**
     * Each resume queries the app enable status and the CMS header popup ad, then decides between
     * the forced-login prompt and the coupon check, and processes pending actions.
     */
    @Override
    public void onResume() {
        super.onResume();

        // After the first resume, the check flags are cleared so that each check has to report
        // again before actions proceed.
        if (!this.firstResume) {
            MainViewModel model = viewModel;
            model.appStatusChecked = false;
            model.loginChecked = false;
            // Non-official shops have no FaHomeView, so their fa-home check is marked done right
            // away.
            model.faHomeChecked = !AppConfig.isOfficialShop();
            model.couponChecked = false;
            model.popupAdChecked = false;
        }

        Flowable disposable = TorlaNixApiClient.queryCdn(new AppEnableStatusQuery(AppConfig.getShopId(), "Android"))
                .observeOn(Schedulers.computation()).map(AppEnableStatusMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        addDisposable((Disposable) disposable.subscribeWith(new BaseObserver<ShopStatus>() {
            @Override
            public void onNext(ShopStatus shopStatus) {
                viewModel.appStatusChecked = true;
                // A disabled app adds the AppDisable action; in both cases the status flag is set
                // first.
                if (!shopStatus.IsEnable) {
                    viewModel.requestAction(MainViewModel.ActionListener.AppDisable);
                }
                viewModel.processPendingActions();
            }
        }));

        // The header result goes through mapQueryResult and then retryOnError with a count of 1,
        // and CmsHeaderPopupMapper maps it for PopupAdSubscriber.
        Flowable headerQuery = TorlaNixApiClient.queryCdn(new GetCmsHeaderQuery(AppConfig.getShopId()));
        Flowable headerFlowable = CommonExtensions.retryOnError(CommonExtensions.mapQueryResult(headerQuery), null, 1)
                .map(CmsHeaderPopupMapper.INSTANCE);
        addDisposable((Disposable) headerFlowable.subscribeWith(new PopupAdSubscriber(MainActivity.this)));

        // The forced-login prompt runs only on the first resume and only once. It marks login and
        // coupon as checked, so the coupon check is skipped until the notify dialog's dismissal
        // runs it.
        if (firstResume && CensorHelper.INSTANCE.isEnabled() && CensorHelper.INSTANCE.shouldForceLogin() && !loginPromptShown) {
            loginPromptShown = true;
            viewModel.loginChecked = true;
            viewModel.couponChecked = true;
            viewModel.requestAction(MainViewModel.ActionListener.ForceLogin);
        } else if (!loginPromptShown) {
            viewModel.loginChecked = true;
            checkCouponsAndECoupons();
        } else {
            // The prompt is still open, so the coupon flag is set to avoid holding back other
            // pending actions.
            viewModel.couponChecked = true;
        }
        viewModel.processPendingActions();

        // Cleared last, so the flag tests above still see the first resume.
        this.firstResume = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds a message dialog chosen by the error code. 101 fetches app info and shows the forced
     * update dialog, 103 does the same for the optional one, and 105 shows a close dialog that
     * finishes the activity. Any other code shows nothing.
     */
    public final void showErrorDialog(String messageStr, int errorCode) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(messageStr);
        // One builder and updater are shared by the success and error paths, so the message set
        // here appears in whichever update dialog is shown.
        final AppUpdater updater = new AppUpdater(this, new PermissionHelper(new CmsViewRefreshCallbackAdapter(this)));

        switch (errorCode) {
            // On a failed fetch, the dialog uses the configured platform name and promotion flag;
            // on success, it uses the result's versionName and isNativeApp as those arguments.
            case 101: {
                addDisposable(repository.fetchAppInfo(AppConfig.getShopId()).subscribeWith(new BaseObserver<AppInfoResult>() {
                    @Override
                    public void onError(Throwable e) {
                        CommonHelpers.logException(e);
                        showForceUpdateDialog(MainActivity.this, AppConfig.getPlatformName(), AppConfig.isPromotionEnabled(), builder, updater);
                    }

                    @Override
                    public void onNext(AppInfoResult appInfoResult) {
                        showForceUpdateDialog(MainActivity.this, appInfoResult.versionName, appInfoResult.isNativeApp, builder, updater);
                    }
                }));
                break;
            }
            // Same fetch and fallback as 101, but the optional dialog lets the user skip the
            // update.
            case 103: {
                addDisposable(repository.fetchAppInfo(AppConfig.getShopId()).subscribeWith(new BaseObserver<AppInfoResult>() {
                    @Override
                    public void onError(Throwable e) {
                        CommonHelpers.logException(e);
                        showOptionalUpdateDialog(MainActivity.this, AppConfig.getPlatformName(), AppConfig.isPromotionEnabled(), builder, updater);
                    }

                    @Override
                    public void onNext(AppInfoResult appInfoResult) {
                        showOptionalUpdateDialog(MainActivity.this, appInfoResult.versionName, appInfoResult.isNativeApp, builder, updater);
                    }
                }));
                break;
            }
            // OK and cancel both finish the activity, so the dialog cannot be dismissed without
            // leaving.
            case 105:
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }

                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        finish();
                    }
                }).setTitle(R.string.announcement_closeapp).show();
                break;
            // Unknown codes build a builder that is never shown.
            default:
                break;
        }
    }

    /**
     * Applies each version step in (lastUpgradedVersion, versionCode] in ascending order by
     * recursing on versionCode - 1 first, so the recursion depth equals the gap. For example (16,
     * 18) calls (16, 17), which calls (16, 16). That innermost call matches nothing; (16, 17) then
     * enables TradesOrder and (16, 18) enables ECoupon.
     */
    public final void applyNotifyMigration(int lastUpgradedVersion, int versionCode, ArrayList<NotifyProfile> apppushProfileList) {
        int minVersion = lastUpgradedVersion;
        int maxVersion = versionCode;

        // The recursion stops when the lower and upper versions meet.
        if (minVersion < maxVersion) {
            applyNotifyMigration(minVersion, maxVersion - 1, apppushProfileList);
        }

        // Step 17 turns on the first profile whose type is TradesOrder, and step 18 the first
        // whose type is ECoupon. Other steps change nothing, and a missing profile is skipped.
        if (maxVersion == 17 && minVersion < 17) {
            NotifyProfile item = CommonHelpers.findFirst(apppushProfileList, new Predicate<NotifyProfile>() {
                @Override
                public boolean evaluate(NotifyProfile input) {
                    return input.type.equals(NotificationType.TradesOrder.name());
                }
            });

            if (item != null)
                item.switchValue = true;

        } else if (maxVersion == 18 && minVersion < 18) {
            NotifyProfile item = CommonHelpers.findFirst(apppushProfileList, new Predicate<NotifyProfile>() {
                @Override
                public boolean evaluate(NotifyProfile input) {
                    return input.type.equals(NotificationType.ECoupon.name());
                }
            });

            if (item != null)
                item.switchValue = true;
        }
    }

    /**
     * NotificationViewModel entry that queues the given action on the view model.
     */
    @Override
    public void subscribe(MainViewModel.ActionListener actionListener) {
        viewModel.requestAction(actionListener);
    }

    /**
     * NotificationViewModel entry that does not remove anything; it processes the view model's
     * pending actions.
     */
    @Override
    public void clear() {
        viewModel.processPendingActions();
    }
}
