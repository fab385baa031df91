/*
 * Launch screen that checks device state, runs the start-up flow and routes onward. onCreate
 * builds the view model, installs an already downloaded update once per process and fetches remote
 * config. onResume sets the themed layout, registers the view model observers once, and registers
 * handleEvent unless a start-up job is still active. handleEvent either shows the root or
 * USB-debugging dialogs or runs loadWelcomeFlow. When the view model signals refreshEvents,
 * ad-tracking extras are saved and openDynamicLink is posted, which hands off to
 * WelcomePageRouter. Results reaching showErrorState switch to the offline page or report an
 * error.
 */
package com.torlanix;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.torlanix.activity.NyActionBarActivity;
import com.torlanix.base.retrofit.DisplayCodeException;
import com.torlanix.base.views.dialog.AlertDialogFragment;
import com.torlanix.main.WelcomeOfflineView;

import java.util.Objects;

import analytics.ScreenTracker;
import app.WelcomeOfflineClickListener;
import app.config.AppConfig;
import app.config.BrowserDomainType;
import app.ui.theme.CmsColor;
import app.ui.theme.ThemeKey;
import app.util.datetime.DateFormatUtils;
import app.util2.AppLogger;
import app.welcomepage.WelcomePageViewModel;
import app.welcomepage.WelcomePageViewModelFactory;
import app.welcomepage.WelcomePageRouter;
import app.welcomepage.model.PageState;
import app.gcm.DynamicLinkParser;
import app.brivanor.DebouncedClickListener;
import app.preferences.BackInStockPrefs;
import app.ApiClientManager;
import app.ActivityHolder;
import app.OfflineDialog;
import app.core.uistate.UiEventHandler;
import app.core.uistate.WelcomeUiState;
import app.core.stock.BackInStockCoroutine;
import app.util.CensorHelper;

import app.shared.base.util.ErrorReporter;

import kotlin.Unit;
import kotlinx.coroutines.Job;

public class WelcomePageActivity extends NyActionBarActivity {

    /**
     * Created in onCreate before anything else uses it; onResume's observers, loadWelcomeFlow and
     * openDynamicLink all read it.
     */
    public WelcomePageViewModel welcomeViewModel;

    /**
     * Static, so the downloaded-update check runs once per process rather than once per activity
     * instance.
     */
    public static boolean firstLaunch = true;

    public FirebaseRemoteConfig remoteConfig;

    /**
     * Assigned only in showOfflineView, each time the offline layout is inflated.
     */
    public WelcomeOfflineView offlineView;

    /**
     * Created on the thread that builds the activity; it runs startRunnable, and onDestroy removes
     * any pending post.
     */
    public final Handler handler = new Handler();

    public final UiEventHandler uiEventHandler = new UiEventHandler(this);

    /**
     * Built on the first offline display; later calls only re-show it.
     */
    public OfflineDialog errorDialog;

    /**
     * onResume runs on every resume and observe would add another observer each time, so this flag
     * limits registration to once.
     */
    private boolean observersRegistered;

    @Override
    public void onBackPressed() {
        // Back always closes the welcome screen; there is nothing to return to here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        welcomeViewModel = new ViewModelProvider(this, new WelcomePageViewModelFactory(this))
                .get(WelcomePageViewModel.class);

        // Install an app update that has already been downloaded.
        if (firstLaunch) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(result -> {
                if (result.installStatus() == InstallStatus.DOWNLOADED) {
                    appUpdateManager.completeUpdate();
                }
            });
            firstLaunch = false;
        }

        // Cleared on every creation of this activity.
        ScreenTracker.getInstance().hasTrackedScreen = false;

        Intent intent = getIntent();
        // This listener only logs the URI being opened, once the state is ready; onResume
        // registers handleEvent for the real work.
        uiEventHandler.register(uiState -> {
            if (!uiState.ready) {
                return Unit.INSTANCE;
            }

            Uri uri;
            // A non-empty URL extra takes precedence over the intent's data URI.
            if (!TextUtils.isEmpty(intent.getStringExtra("com.torlanix.welcomepageactivity.url"))) {
                uri = Uri.parse(intent.getStringExtra("com.torlanix.welcomepageactivity.url"));
            } else {
                uri = intent.getData();
            }
            if (uri != null) {
                AppLogger.Companion.getInstance().logIfEnabled(4, "open_uri", uri.toString());
            }
            return Unit.INSTANCE;
        });

        receiverEnabled = false;

        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // A failed fetch leaves the stored wording preference as it was.
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            BackInStockPrefs preferences = BackInStockPrefs.Companion.getInstance(WelcomePageActivity.this);
                            preferences.setUseBackInStockAlertButtonDefaultWording(remoteConfig.getBoolean(
                                    "use_default_wording"));

                            remoteConfig.getBoolean("use_default_wording");

                        }
                    }
                });
    }

    /**
     * Called by the refreshEvents observer; the Unit argument carries nothing.
     */
    public void saveTrackingFromIntent(@SuppressWarnings("unused") Unit unused) {
        SharedPreferences settings =
                PreferenceManager.getDefaultSharedPreferences(WelcomePageActivity.this);
        Intent intent = WelcomePageActivity.this.getIntent();
        Bundle bundle = intent != null ? intent.getExtras() : null;

        // adTrack requires the fromwhere extra to equal "FromGcm". adRef comes from a boolean
        // extra that defaults to false. When both hold, the GCM branch wins.
        boolean adTrack = bundle != null && bundle.containsKey("com.torlanix.welcomepageactivity.fromwhere")
                && Objects.equals(bundle.get("com.torlanix.welcomepageactivity.fromwhere"), "FromGcm");
        boolean adRef = intent != null && intent.getExtras() != null &&
                intent.getExtras().getBoolean("com.torlanix.welcomepageactivity.from.ref", false);
        if (adTrack) {
            String adTrackId = intent != null ? intent.getStringExtra("com.torlanix.welcomepageactivity.frcode") : null;
            // A null or empty frcode is stored as "direct" instead.
            if (adTrackId != null && adTrackId.length() > 0) {
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("AdTrackingHelper.adtrackid", adTrackId);
                // The id and its expiry time are always written together, and commit writes them
                // synchronously before routing starts.
                editor.putLong("AdTrackingHelper.timekey", System.currentTimeMillis() + DateFormatUtils.daysToMillis(1));
                editor.commit();
            } else {
                // Set a default value for empty adTrackId
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("AdTrackingHelper.adtrackid", "direct");
                editor.putLong("AdTrackingHelper.timekey", System.currentTimeMillis() + DateFormatUtils.daysToMillis(1));
                editor.commit();
            }
        } else if (adRef) {
            boolean thirdPartyPay = intent != null && intent.getExtras() != null && intent.getExtras().getBoolean(
                    "com.torlanix.welcomepageactivity.from.thirdpartypay", false);
            // A return from third-party payment leaves any existing tracking id and expiry
            // untouched.
            if (!thirdPartyPay) {
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("AdTrackingHelper.adtrackid", "ref");
                editor.putLong("AdTrackingHelper.timekey", System.currentTimeMillis() + DateFormatUtils.daysToMillis(1));
                editor.commit();
            }
        }

        // Posted on every call, whatever tracking was saved. Routing runs after the current
        // message, and onDestroy can still cancel it.
        handler.post(startRunnable);
    }

    public void showErrorState(PageState pageState) {
        Throwable error = pageState.error;
        // An ErrorState replaces the screen with the offline page. Any other state only reports
        // the error code, or an unknown error, on top of the current screen.
        if (pageState instanceof PageState.ErrorState) {
            if (error instanceof DisplayCodeException) {
                showOfflineView((DisplayCodeException) error);
            } else {
                showOfflineView(null);
            }
        } else {
            if (error instanceof DisplayCodeException) {
                ErrorReporter.showErrorCode(this, ((DisplayCodeException) error).code);
            } else {
                ErrorReporter.showUnknownError(this);
            }
        }
    }

    public Unit handleEvent(WelcomeUiState welcomeUiState) {
        // A ready state starts the flow; otherwise the root and USB-debugging checks decide which
        // dialogs to show.
        if (welcomeUiState.ready) {
            loadWelcomeFlow();
        } else {
            showRootOrDebugErrors(welcomeUiState);
        }
        return Unit.INSTANCE;
    }

    public final void loadWelcomeFlow() {
        // With the web view enabled, the shared BackInStockCoroutine is created lazily under a
        // class lock and marked inactive.
        if (AppConfig.INSTANCE.isWebViewEnabled()) {
            if (BackInStockCoroutine.instance == null) {
                synchronized (BackInStockCoroutine.class) {
                    if (BackInStockCoroutine.instance == null) {
                        BackInStockCoroutine.instance = new BackInStockCoroutine();
                    }
                }
            }
            BackInStockCoroutine.instance.active = false;
        }

        // Without a network connection the view model is never called and the offline page is
        // shown instead.
        if (ErrorReporter.isNetworkAvailable(this)) {
            welcomeViewModel.onViewCreated(
                    new ActivityHolder(this),
                    CensorHelper.INSTANCE,
                    new DynamicLinkParser(),
                    getIntent());
        } else {
            showOfflineView(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The layout is picked from the default locale and set again on every resume, replacing an
        // offline page shown earlier.
        setContentView(BrowserDomainType.Companion.fromType(AppConfig.INSTANCE.getDefaultLocale()) == BrowserDomainType.Px ?
                R.layout.welcome_page_px : R.layout.welcome_page);

        View welcomeRootView = findViewById(R.id.welcome_root);
        CmsColor cmsColorManager = CmsColor.getInstance();
        int mainThemeDefaultColor = ThemeKey.getDefaultColor();
        // Used only when CMS colours are enabled but no mainThemeColor string is set.
        String FIXME_CMS_DEFAULT_MAIN_COLOR = AppConfig.defaultThemeColor.getValue();

        int mainThemeColor = mainThemeDefaultColor;
        if (cmsColorManager.isCmsColorEnabled()) {
            String cmsColor = cmsColorManager.getColorString("mainThemeColor");
            mainThemeColor = cmsColor != null
                    ? Color.parseColor(cmsColor)
                    : Color.parseColor(FIXME_CMS_DEFAULT_MAIN_COLOR);
            // The first value read is cached even when it is null; later values never overwrite
            // it.
            if (!CmsColor.colorCache.containsKey("mainThemeColor")) {
                CmsColor.colorCache.put("mainThemeColor", cmsColor);
            }
        }

        welcomeRootView.setBackgroundColor(mainThemeColor);

        if (!observersRegistered) {
            observersRegistered = true;
            welcomeViewModel.refreshEvents.observe(this, this::saveTrackingFromIntent);
            welcomeViewModel.results.observe(this, this::showErrorState);
        }

        // A start-up run still in progress goes on; otherwise (first start, offline or failed) the
        // checks and the welcome flow run again.
        Job job = welcomeViewModel.getJob();
        if (job == null || !job.isActive()) {
            uiEventHandler.register(this::handleEvent);
        }
    }

    @Override
    public void onDestroy() {
        // Drops a pending routing post so openDynamicLink cannot run after the activity is
        // destroyed.
        handler.removeCallbacks(startRunnable);
        super.onDestroy();
    }

    public final void showOfflineView(@Nullable DisplayCodeException e) {
        // Replaces the whole welcome layout; the next onResume puts the themed layout back.
        setContentView(R.layout.welcome_page_offline);
        offlineView = findViewById(R.id.offline_view);
        // Reconnect shows progress and reruns loadWelcomeFlow, which comes back here while still
        // offline.
        offlineView.setOnClickReconnectListener(() -> {
            offlineView.showProgress();
            loadWelcomeFlow();
            return Unit.INSTANCE;
        });
        offlineView.setOnClickMemberBarCodeListener(() -> { new DebouncedClickListener().open(this); return Unit.INSTANCE; });
        // With an exception, the offline texts and image switch to a data-error message carrying
        // its code.
        if (e != null) {
            ImageView offlineImage = offlineView.findViewById(R.id.offline_image);
            TextView titleText = offlineView.findViewById(R.id.welcome_not_connect);
            TextView contentText = offlineView.findViewById(R.id.welcome_check_wifi);
            offlineImage.setImageResource(R.drawable.ic_fixing_view);
            titleText.setText(offlineView.getContext().getString(R.string.welcome_error_page_data_error));
            contentText.setText(offlineView.getContext().getString(
                    R.string.welcome_error_page_data_error_error_code, e.code));
        }
        // The first call only constructs the dialog; later calls show it again when it is hidden.
        if (errorDialog == null) {
            errorDialog = new OfflineDialog(this, new WelcomeOfflineClickListener(this));
        } else if (!errorDialog.dialog.isShowing()) {
            errorDialog.dialog.show();
        }
    }

    public final void showRootOrDebugErrors(WelcomeUiState welcomeUiState) {
        // The two checks are independent, so a rooted device with USB debugging gets both dialogs
        // under the same tag.
        if (welcomeUiState.usbDebugging) {
            String message = this.getString(R.string.alert_usb_debugging_error_message);
            String positiveText = this.getString(R.string.ok);
            // The dialog's only button exits the app.
            DialogInterface.OnClickListener listener = (dialog, which) -> exitApp();
            FragmentManager fragmentManager = getSupportFragmentManager();

            AlertDialogFragment fragment = new AlertDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("title", null);
            arguments.putString("message", message);
            // Not cancelable and without a negative button, so the dialog can only be closed
            // through exitApp.
            arguments.putBoolean("cancelable", false);
            arguments.putString("positiveButtonText", positiveText);
            arguments.putString("negativeButtonText", null);
            fragment.setArguments(arguments);
            fragment.positiveClickListener = listener;
            fragment.negativeClickListener = null;
            fragment.show(fragmentManager, "com.torlanix.dialogs.alertDialog");
        }
        if (welcomeUiState.rooted) {
            String message = this.getString(R.string.alert_root_error_message);
            String positiveText = this.getString(R.string.ok);
            DialogInterface.OnClickListener listener = (dialog, which) -> exitApp();
            FragmentManager fragmentManager = getSupportFragmentManager();

            AlertDialogFragment fragment = new AlertDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString("title", null);
            arguments.putString("message", message);
            arguments.putBoolean("cancelable", false);
            arguments.putString("positiveButtonText", positiveText);
            arguments.putString("negativeButtonText", null);
            fragment.setArguments(arguments);
            fragment.positiveClickListener = listener;
            fragment.negativeClickListener = null;
            fragment.show(fragmentManager, "com.torlanix.dialogs.alertDialog");
        }
    }

    public final void exitApp() {
        // When reporting is enabled, the API clients are initialised before the process ends.
        if (ErrorReporter.isReportingEnabled()) {
            ApiClientManager.INSTANCE.initClients();
        }
        this.finish();
        System.exit(0);
    }

    /**
     * A single field, so handler.post and removeCallbacks refer to the same Runnable instance.
     */
    public final Runnable startRunnable = this::openDynamicLink;

    public void openDynamicLink() {
        // linkUri and linkSource are taken from the view model at routing time; with no URI, a
        // null url is passed to the router.
        Uri linkUri = welcomeViewModel.linkUri;
        String url = linkUri != null ? linkUri.toString() : null;
        new WelcomePageRouter(this,
                welcomeViewModel.linkSource,
                url)
                .route();
    }
}
