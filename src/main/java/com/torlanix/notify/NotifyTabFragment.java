/*
 * Shows notification messages in tabs filled from two API calls, and doubles as a hidden
 * device-info screen. On resume, if there are no tabs yet, it shows the progress bar and combines
 * the shop introduction and the frontend list through NotifyWrapperFunction into a
 * NotifySubscriber. createTab then turns a NotifyWrapper into a TabFragment that holds only AllAct
 * and ShopAct messages. The tab is flagged when the newest of those messages is later than a time
 * kept in the com.torlanix.notify.message preferences, where onCreate also clears a has-new flag.
 * Long-pressing the version menu icon sets showDebugInfo and opens a dialog of build, device,
 * session and configuration values.
 */
package com.torlanix.notify;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager.widget.ViewPager;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.base.views.toolbartab.SlidingTabLayout;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.MenuIds;
import app.MemberPrefs;
import app.notify.tab.NotifyMessageType;
import app.notify.tab.NotifyPagerAdapter;
import app.notify.tab.NotifySubscriber;
import app.notify.tab.NotifyWrapperFunction;
import app.core.notify.TabFragment;
import app.prompt.NoOpClickListener;
import app.prompt.ShareTextClickListener;
import app.salepage.SalePageDataHolder;
import app.config.AppConfig;
import app.config.data.FeatureModule;
import app.util.CensorHelper;
import app.core.base.provider.LocationProvider;
import app.core.base.provider.prefs.PreferencesHelper;
import app.core.base.provider.prefs.PreferencesProvider;
import app.ui.theme.ElevationLevel;
import app.core.base.ui.deviceinfo.DeviceInfoData;
import app.core.base.ui.deviceinfo.DeviceInfoHelper;
import app.core.session.SessionHelper;
import app.tracking.AdvertisingIdProvider;
import app.menu.types.AccountMenuItem;
import app.lib.common.report.ErrorReporter;
import app.util3.CommonHelpers;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NotifyTabFragment extends RetrofitActionBarFragment {

    public ViewPager viewPager;
    public ProgressBar progressBar;
    public SlidingTabLayout tabLayout;
    public NotifyPagerAdapter tabAdapter;
    /**
     * Stays NormalMessage unless the fragment arguments carry a matching type name under the tab
     * key read in onCreate.
     */
    public NotifyMessageType selectedTab = NotifyMessageType.NormalMessage;
    /**
     * Gate for the device-info dialog: only the long-press listener sets it true, and
     * onOptionsItemSelected resets it to false after each use.
     */
    public boolean showDebugInfo;
    /**
     * Created in onCreate; the device-info dialog reads the FR cookie and its stored time key from
     * it, so that dialog depends on onCreate having run.
     */
    public SessionHelper sessionHelper;

    /**
     * Builds a tab from the supported messages of the wrapper and remembers the time of the
     * newest one, so the tab is marked when it is newer than the last one seen.
     */
    public static TabFragment createTab(NotifyTabFragment fragment, String title, NotifyWrapper wrapper, String tabKey) {
        // Keeps wrapper order while dropping types that isSupportedMessageType rejects, so index 0
        // is the first supported message.
        ArrayList<NotifyMessage> messages = new ArrayList<>();
        for (NotifyMessage message : wrapper.messages) {
            if (fragment.isSupportedMessageType(message.Type)) {
                messages.add(message);
            }
        }
        boolean hasNewMessage = false;
        if (!messages.isEmpty()) {
            SharedPreferences sharedPreferences = fragment.getActivity()
                    .getSharedPreferences("com.torlanix.notify.message", Context.MODE_PRIVATE);
            // The first kept message is treated as the newest, so this relies on the list arriving
            // newest first.
            long latestTime = messages.get(0).DateTime.getTimeLong();
            // With no stored time the default 0 makes any positive time count as new. Example:
            // stored 1000, latest 1500 gives true and stores 1500; a later call with 1500 again
            // gives false, so a tab is flagged only once per newer message.
            if (latestTime > sharedPreferences.getLong("com.torlanix.notify.last.notify.time", 0L)) {
                hasNewMessage = true;
                sharedPreferences.edit().putLong("com.torlanix.notify.last.notify.time", latestTime).apply();
            }
        }
        Bundle bundle = new Bundle();
        // Only the filtered list goes into the tab's arguments, under the key the tab content
        // reads back.
        bundle.putParcelableArrayList("com.torlanix.notify.bundle", messages);
        return new TabFragment(title, bundle, tabKey, hasNewMessage);
    }

    @Override
    public ElevationLevel getElevationLevel() {
        return ElevationLevel.LevelZero;
    }

    /**
     * Case-insensitive match against the enum names AllAct and ShopAct, so "shopact" passes and
     * any other type fails; actionType must not be null, since equalsIgnoreCase is called on it.
     */
    public final boolean isSupportedMessageType(String actionType) {
        for (AccountMenuItem accountMenuItem :
                new AccountMenuItem[]{AccountMenuItem.AllAct, AccountMenuItem.ShopAct}) {
            if (actionType.equalsIgnoreCase(accountMenuItem.name())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.setActionBarTitle(R.string.actionbar_title_notify_announce);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle even when no tab key is given.
        if (this.getArguments().containsKey("com.torlanix.notifytab.tab")) {
            String typeName = this.getArguments().getString("com.torlanix.notifytab.tab");
            // Maps the stored name to a NotifyMessageType through ErrorReporter.findByName;
            // without the key the NormalMessage default stays.
            this.selectedTab = ErrorReporter.findByName(typeName, NotifyMessageType.values());
        }
        // Opening this screen clears the has-new flag in the same preferences file that createTab
        // uses for the last-seen time.
        getActivity().getSharedPreferences("com.torlanix.notify.message", Context.MODE_PRIVATE).edit().putBoolean("com.torlanix.notifymessage.has.new.notify.message", false).apply();
        this.sessionHelper = new SessionHelper(this.getActivity());
        // Needed for onCreateOptionsMenu to be called, which wires the long-press that opens the
        // device-info dialog.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MenuIds.notify_menu, menu);
        final MenuItem versionItem = menu.findItem(R.id.action_version);
        // Without the version item no long-press listener is set, and the device-info dialog can't
        // be reached.
        if (versionItem == null) {
            return;
        }
        // The listener sits on the action view's icon; setting the flag before calling
        // onOptionsItemSelected is what lets that call build the dialog.
        versionItem.getActionView().findViewById(R.id.main_icon).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDebugInfo = true;
                onOptionsItemSelected(versionItem);
                return true;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notify_list, container, false);
        this.tabLayout = (SlidingTabLayout)view.findViewById(R.id.notify_tabs);
        // Tabs are drawn with the dot layout and its badge text view, which leaves room to mark
        // tabs that have new messages.
        tabLayout.tabViewLayoutId = R.layout.dotview;
        tabLayout.tabViewTextViewId = R.id.sidebar_card_badge_textview;
        this.viewPager = (ViewPager)view.findViewById(R.id.notify_viewpager);
        this.progressBar = (ProgressBar)view.findViewById(R.id.notify_progressbar);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_version) {
            // A plain tap reaches here with the flag false and only consumes the event; the dialog
            // opens only through the long-press path.
            if (!showDebugInfo) {
                showDebugInfo = false;
                return true;
            }
            String versionName;
            int versionCode;
            String packageName;
            try {
                PackageInfo info = this.getActivity().getPackageManager().getPackageInfo(this.getActivity().getPackageName(), 0);
                versionName = info.versionName;
                versionCode = info.versionCode;
                packageName = info.packageName;
            } catch (PackageManager.NameNotFoundException e) {
                versionName = "";
                versionCode = -1;
                packageName = "";
            }
            final String gitVersion = getString(R.string.git_version);
            final String advertisingId = AdvertisingIdProvider.getInstance().getAdvertisingId();
            final String androidId = Settings.Secure.getString(this.getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            MemberPrefs mMemPref = new MemberPrefs();
            final String deviceID = mMemPref.getGuid();
            final String FCMToken = mMemPref.getString("com.torlanix.gcm.token");
            String timekey = "";
            String fr_cookie = this.sessionHelper.getFrCookie();
            // -1 is the default for a missing time key, so the timestamp line stays empty unless a
            // time was stored.
            long timeMillis = this.sessionHelper.prefs.getLong("AdTrackingHelper.timekey", -1);
            if (timeMillis != -1.0) {
                Date fr_cookie_time = new Date();
                fr_cookie_time.setTime(timeMillis);
                // Formats with the app's date pattern resource in the device locale.
                SimpleDateFormat sdf = new SimpleDateFormat(ApiClientManager.getAppResources().getString(R.string.date_format_yyyy_mm_dd_hh_mm)
                        , Locale.getDefault());
                timekey = sdf.format(fr_cookie_time);
            }
            PreferencesHelper helper = PreferencesHelper.from(getActivity());
            String uAuth = helper.sharedPreferences.getString("com.torlanix.cookie.uauth", null);
            String authInfo = helper.getAuth();
            final String apiServer = AppConfig.instance.getDomain2();
            final String apiServer2 = AppConfig.instance.getWebServerHost();
            final String webServer = AppConfig.instance.getWebServer2();
            final String webServer2 = AppConfig.instance.getApiServer2();
            final String appServer = AppConfig.instance.getAppServer2();
            final String appServer2 = AppConfig.instance.getCmsApiServer2();
            final String gqlServer = AppConfig.instance.getCmsServer2();
            final String ecouponServer = AppConfig.instance.getECouponServer2();

            StringBuffer versionInfoBuffer = new StringBuffer();
            // Each entry is a label, its value and a blank line, so the text reads as separated
            // paragraphs in the dialog and when shared.
            versionInfoBuffer.append("Shop Id: ").append(AppConfig.instance.getVersionCode())
                    .append("\n\n");
            versionInfoBuffer.append("Version Name: ").append(versionName).append("\n\n");
            versionInfoBuffer.append("Version Code: ").append(versionCode).append("\n\n");
            versionInfoBuffer.append("Version Git: ").append(gitVersion).append("\n\n");
            versionInfoBuffer.append("GUID: ").append(deviceID).append("\n\n");
            versionInfoBuffer.append("FCM Token: ").append(FCMToken).append("\n\n");

            versionInfoBuffer.append("FR Cookie: ").append(fr_cookie).append("\n\n");
            versionInfoBuffer.append("FR Cookie TimeStamp: ").append(timekey).append("\n\n");
            versionInfoBuffer.append("Package Name: ").append(packageName).append("\n\n");
            versionInfoBuffer.append("API server: ").append(apiServer).append("\n\n");

            versionInfoBuffer.append("Web Server: ").append(apiServer2).append("\n\n");
            versionInfoBuffer.append("APP Server: ").append(webServer).append("\n\n");
            versionInfoBuffer.append("PHP Server: ").append(webServer2).append("\n\n");
            versionInfoBuffer.append("CDN Server: ").append(appServer).append("\n\n");
            versionInfoBuffer.append("CMS Server: ").append(appServer2).append("\n\n");
            versionInfoBuffer.append("GraphQL Server: ").append(gqlServer).append("\n\n");
            versionInfoBuffer.append("FDL Domain: ").append(ecouponServer).append("\n\n");

            versionInfoBuffer.append("advertising Id: ").append(advertisingId).append("\n\n");
            versionInfoBuffer.append("androidID: ").append(androidId).append("\n\n");
            versionInfoBuffer.append("uAuth: ").append(uAuth).append("\n\n");
            versionInfoBuffer.append("Auth: ").append(authInfo).append("\n\n");


            // In these helper calls the last argument is the label of the entry that follows, so
            // moving a call also means moving the neighbouring label text.
            versionInfoBuffer.append("ECoupon: ");
            CommonHelpers.appendFormattedStrings(AppConfig.instance, FeatureModule.ECoupon, versionInfoBuffer, "\n\n", "LBS: ");
            versionInfoBuffer.append(AppConfig.instance.isSoldOutVisible())
                    .append("\n\n");

            // The number in brackets is 0 when the web view is off, 1 when it is on with both
            // domain name and proxy host empty, and 2 otherwise; for example, enabled with a
            // domain name set gives "true (2)".
            versionInfoBuffer.append("BrandIdentity: ").append(AppConfig.instance.isWebViewEnabled() + " ("
                            + (!AppConfig.instance.isWebViewEnabled() ? 0 :
                            (AppConfig.instance.getDomainName().isEmpty()
                                    && AppConfig.instance.getProxyHost().isEmpty()) ?
                                    1 : 2)
                            + ")")
                    .append("\n\n");

            versionInfoBuffer.append("Left Link: ").append(AppConfig.instance.getDomainName())
                    .append("\n\n");
            versionInfoBuffer.append("Right Link: ").append(AppConfig.instance.getProxyHost()).append("\n\n");

            versionInfoBuffer.append("Article: ");
            CommonHelpers.appendFormattedStrings(AppConfig.instance, FeatureModule.Article, versionInfoBuffer, "\n\n", "Album: ");

            CommonHelpers.appendFormattedStrings(AppConfig.instance, FeatureModule.Album, versionInfoBuffer, "\n\n", "Video: ");

            CommonHelpers.appendFormattedStrings(AppConfig.instance, FeatureModule.Video, versionInfoBuffer, "\n\n", "FanPage: ");


            CommonHelpers.appendFormattedStrings(AppConfig.instance, FeatureModule.FacebookPage, versionInfoBuffer, "\n\n", "LocationWizard: ");


            CommonHelpers.appendFormattedStrings(AppConfig.instance, FeatureModule.LocationWizard, versionInfoBuffer, "\n\n", "LocationMember: ");


            CommonHelpers.appendFormattedStrings(AppConfig.instance, FeatureModule.LocationMember, versionInfoBuffer, "\n\n", "Referee: ");


            CommonHelpers.appendFormattedStrings(AppConfig.instance, FeatureModule.Referee, versionInfoBuffer, "\n\n", "Member: ");


            CommonHelpers.appendFormattedStrings(AppConfig.instance, FeatureModule.MemberModule, versionInfoBuffer, "\n\n", "OfficialShopUrl: ");

            CommonHelpers.appendFormattedStrings(AppConfig.instance, FeatureModule.OfficialShopUrl, versionInfoBuffer, "\n\n", "OfficialShopUrl Host: ");
            // Completes the "OfficialShopUrl Host: " label passed to the preceding call.
            versionInfoBuffer.append(AppConfig.instance.getOfficialShopUrl())
                    .append("\n\n");

            versionInfoBuffer.append("Smart WiFi: ");
            CommonHelpers.appendFormattedStrings(AppConfig.instance, FeatureModule.SmartWifi, versionInfoBuffer, "\n\n", "Facebook Ref Scheme:");
            // Completes the "Facebook Ref Scheme:" label passed to the preceding call, then
            // appends the remaining fixed entries in one chain.
            versionInfoBuffer.append(getString(R.string.face_book_ref_scheme))
                    .append("\n\n")
                    .append("FacebookAppID:").append(getString(R.string.fb_app_id))
                    .append("\n\n")
                    .append("Fanpage display name: ").append(
                            AppConfig.instance.getOptionConfig(FeatureModule.FacebookPage).getText())
                    .append("\n\n")
                    .append("System Notification: ").append(NotificationManagerCompat.from(this.getActivity()).areNotificationsEnabled())
                    .append("\n\n")
                    .append("CensorType: ").append(AppConfig.instance.getCensorType())
                    .append("\n\n")
                    .append("Censor expire time: ").append(PreferencesProvider.with(LocationProvider.get().appContext).preferences.getInt("com.torlanix.adultcensor.expiretime", 0))
                    .append("\n\n")
                    .append("IsNeedToBlur: ").append(CensorHelper.shared.isNeedToBlur())
                    .append("\n\n")
                    .append("IsBffSalePageEnabled: ").append(SalePageDataHolder.isInitialized)
                    .append("\n\n")
                    .append("\n\n");

            final Activity activity = getActivity();
            final String message = versionInfoBuffer.toString();
            final View dialogView = LayoutInflater.from(activity).inflate(
                    R.layout.alert_dialog, null);
            final TextView versionInfoTextView = (TextView) dialogView.findViewById(R.id.text_view);
            // Selectable text lets the user copy single values from the dialog.
            versionInfoTextView.setTextIsSelectable(true);
            versionInfoTextView.setText(message);

            // The share button sends the same assembled text that the dialog shows, wrapped in
            // DeviceInfoData.
            final DeviceInfoHelper infoHelper = new DeviceInfoHelper(new DeviceInfoData(message), activity);
            AlertDialog.Builder builder1 = new AlertDialog.Builder(activity).setCancelable(true)
                    .setTitle("Device Info")
                    .setView(dialogView);
            builder1.setPositiveButton(activity.getText(R.string.share), new ShareTextClickListener(infoHelper));
            builder1.setNegativeButton(activity.getText(R.string.ok), new NoOpClickListener());
            builder1.show();
            // Clearing the flag means a following plain tap on the version item does nothing until
            // the next long-press.
            showDebugInfo = false;
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while there are no tabs, so returning to the screen after tabs exist skips
        // the network calls and the progress bar.
        if (this.tabLayout.getTabCount() == 0) {
            this.progressBar.setVisibility(View.VISIBLE);
            // combineLatest emits once both requests have produced a value; NotifyWrapperFunction
            // merges them and NotifySubscriber receives the result, and addDisposable keeps the
            // subscription with this fragment.
            addDisposable((Disposable) Flowable.combineLatest(
                    CommonHelpers.applyFlowableTransform(TorlaNixApiClient.client.shopService.getShopIntroduction(AppConfig.instance.getVersionCode())),
                    CommonHelpers.applyFlowableTransform(TorlaNixApiClient.client.frontendService.getFrontendList(AppConfig.instance.getVersionCode(), 0, 30)),
                    new NotifyWrapperFunction(this))
                    .subscribeWith(new NotifySubscriber(this)));
        }
        // Runs on every resume, whether or not a load started.
        ElevationLevel.elevate(this.tabLayout, ElevationLevel.LevelOne);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.trackScreenView(getString(R.string.ga_screen_name_msg_notify));
    }

}
