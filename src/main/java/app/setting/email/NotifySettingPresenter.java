/*
 * Builds the notification settings screen and drives its server calls. It fetches and uploads
 * email notification settings, checks for an existing referee, and turns stored preferences into
 * the ordered list of items shown by the view. Requests start here and are handled by the
 * package's subscribers, which get back to this presenter through the small callback classes at
 * the end. Every subscription is added to the updater's disposable container. Preferences are the
 * shared state: subscribers write them and buildSettingItems reads them, so a list built before a
 * response arrives shows the older values.
 */
package app.setting.email;

import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.MemberPrefs;
import com.torlanix.shop.s039996.R;
import app.config.AppConfig;
import app.config.data.FeatureModule;
import app.settings.locale.LanguageConfig;
import app.preferences.NonGooglePlayPrefs;
import app.rx.CompositeDisposableHelper;
import app.setting.email.item.EmailLangSwitchItem;
import app.setting.email.item.EmailPriceDropSwitchItem;
import app.setting.email.item.EmailPromotionSwitchItem;
import app.setting.email.item.EmailSectionHeaderItem;
import app.setting.email.item.EmailTradesOrderSwitchItem;
import app.setting.email.item.ClearTempItem;
import app.setting.email.item.ECouponSwitchItem;
import app.setting.email.item.OpenSourceItem;
import app.setting.email.item.OtherSectionHeaderItem;
import app.setting.email.item.PriceDropSwitchItem;
import app.setting.email.item.PrivacyItem;
import app.setting.email.item.PromotionSwitchItem;
import app.setting.email.item.RatingItem;
import app.setting.email.item.RefereeDefaultItem;
import app.setting.email.item.RefereeItem;
import app.setting.email.item.SectionHeaderItem;
import app.setting.email.item.ServiceItem;
import app.setting.email.item.ServiceReplySwitchItem;
import app.setting.email.item.SmsPromoteSwitchItem;
import app.setting.email.item.SpacerItem;
import app.setting.email.item.TradesOrderSwitchItem;
import app.setting.email.item.UpgradeItem;
import app.setting.email.item.VersionItem;
import app.util.locale.LocaleUtils;
import app.util3.CommonHelpers;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 處理通知設定的 Presenter，連接 Model、View
 */
public class NotifySettingPresenter {

    /**
     * Target of all UI calls, reached by subscribers through the callback classes.
     */
    public SettingView view;
    public NotifyProfileUpdater profileUpdater;
    /**
     * Login state and preferences used for the login checks and for the referee flags read here.
     */
    public SettingContext loginState;
    /**
     * Source of the member guid sent with the referee lookup.
     */
    public MemberPrefs sessionProvider;

    public NotifySettingPresenter(SettingView view, NotifyProfileUpdater profileUpdater, SettingContext preference, MemberPrefs sessionProvider) {
        this.view = view;
        this.profileUpdater = profileUpdater;
        this.loginState = preference;
        this.sessionProvider = sessionProvider;
    }

    /**
     * 向 server 拿取Email Notification Setting
     */
    public void loadEmailNotificationSetting() {
        // Logged-out members get no request at all, so stored email settings stay unchanged.
        if (this.loginState.isLogin()) {
            NotifyProfileUpdater profileUpdater = this.profileUpdater;
            NotifyProfileUpdater.EmailNotifyCallback callback = new EmailNotifyCallbackImpl(this);
            CompositeDisposableHelper disposables = profileUpdater.disposables;
            int shopId = AppConfig.INSTANCE.getShopId();
            // The request is scoped by the configured shop id; EmailNotifySubscriber writes the
            // result into preferences and refreshes the view.
            Disposable disposable = (Disposable) CommonHelpers.applyFlowableTransform(TorlaNixApiClient.instance.apiService.getEmailNotificationSetting(shopId))
                    .subscribeWith(new EmailNotifySubscriber(profileUpdater, callback));
            disposables.compositeDisposable.add(disposable);
        }
    }

    /**
     * 查詢是否已有 referee，promptReferee 決定沒有 referee 時是否顯示提示
     *
     * @param promptReferee boolean
     */
    public void checkHasReferee(boolean promptReferee) {
        NotifyProfileUpdater profileUpdater = this.profileUpdater;
        // The guid and the refer-login flag go to the server together with the shop id.
        String guid = sessionProvider.getGuid();
        boolean isReferLoginEnabled = loginState.preferences.isReferLoginEnabled();
        int shopId = AppConfig.INSTANCE.getShopId();
        Flowable flowable = CommonHelpers.applyFlowableTransform(TorlaNixApiClient.instance.apiService.getIsHasReferee(shopId, guid, isReferLoginEnabled));
        NotifyProfileUpdater.RefereeCallback callback = new RefereeCallbackImpl(this);
        // HasRefereeSubscriber stores the referee. When promptReferee is true and no referee
        // exists, it opens the location-referee screen instead of refreshing.
        Disposable disposable = (Disposable) flowable.subscribeWith(new HasRefereeSubscriber(profileUpdater, promptReferee, callback));
        profileUpdater.disposables.compositeDisposable.add(disposable);
    }

    /**
     * Rebuilds the whole settings list from preferences and hands it to the view; call it after
     * any preference change that should be shown. Sections appear in a fixed order: the optional
     * email language section, then push, email, SMS, a spacer, and the other items.
     */
    public void buildSettingItems() {
        SettingPresenter profileStore = profileUpdater.profileStore;
        // A fresh list replaces the previous one, so repeated calls do not duplicate items.
        profileStore.settingItems = new ArrayList<>();
        // The language section needs a logged-in member and the language switch flag that
        // EmailNotifySubscriber sets when the server sends a language type.
        if (profileStore.settings.isLogin() && profileStore.settings.preferences.prefs.getBoolean("com.torlanix.switch.email.lang.status", false)) {
            LanguageConfig languageConfig = new LanguageConfig(profileStore.settings.context);
            HashMap map = CommonHelpers.newLinkedHashMap(languageConfig, "$this$getAvailableSwitchLanguages");
            Set set = languageConfig.getAvailableLangs();
            // 只保留可切換的語系
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) AppConfig.supportedLanguages.getValue()).entrySet()) {
                String key = (String) entry.getKey();
                Map value = (Map) entry.getValue();
                if (set.contains(key)) {
                    map.put(key, value);
                }
            }
            // A single language leaves nothing to switch to. With two available languages, for
            // example, a header and an item naming the current language are added; with one, the
            // section is skipped.
            if (map.size() > 1) {
                profileStore.settingItems.add(new SectionHeaderItem(profileStore.getString(R.string.setting_email_lang_notify_title)));
                profileStore.settingItems.add(new EmailLangSwitchItem(LocaleUtils.INSTANCE.getLangDisplayName(new LanguageConfig(profileStore.settings.context),
                        profileStore.settings.preferences.getLangType())));
            }
        }
        // Push switches reflect the preferences that NotifyProfileSubscriber copied from the
        // server profile.
        profileStore.settingItems.add(new SectionHeaderItem(profileStore.getString(R.string.setting_notify_title)));
        profileStore.settingItems.add(new PromotionSwitchItem(R.drawable.icon_common_sale, profileStore.getString(R.string.setting_promotion_title),
                profileStore.getString(R.string.setting_promotion_msg),
                profileStore.settings.preferences.isNotifyEnabled("pref_promotion", profileStore.settings.preferences.prefs)));
        profileStore.settingItems.add(new TradesOrderSwitchItem(R.drawable.icon_common_progress, profileStore.getString(R.string.setting_trades_order_title),
                profileStore.getString(R.string.setting_trades_order_msg),
                profileStore.settings.preferences.isNotifyEnabled("pref_trades_order", profileStore.settings.preferences.prefs)));
        profileStore.settingItems.add(new PriceDropSwitchItem(R.drawable.ic_icon_common_heart, profileStore.getString(R.string.product_notification),
                profileStore.getString(R.string.product_notification_wording),
                profileStore.settings.preferences.isNotifyEnabled("pref_price_drop", profileStore.settings.preferences.prefs)));
        profileStore.settingItems.add(new ServiceReplySwitchItem(R.drawable.icon_common_qa, profileStore.getString(R.string.setting_qa_title),
                profileStore.getString(R.string.setting_qa_msg),
                profileStore.settings.preferences.isNotifyEnabled("pref_serv_reply", profileStore.settings.preferences.prefs)));
        // The e-coupon switch is shown only when that feature module is enabled.
        if (AppConfig.INSTANCE.isModuleEnabled(FeatureModule.ECoupon)) {
            profileStore.settingItems.add(new ECouponSwitchItem(R.drawable.icon_ecoupon_price, profileStore.getString(R.string.setting_ecoupon_title),
                    profileStore.getString(R.string.setting_ecoupon_msg),
                    profileStore.settings.preferences.isNotifyEnabled("pref_ecoupon", profileStore.settings.preferences.prefs)));
        }
        // Email switches read the keys written by EmailNotifySubscriber.
        profileStore.settingItems.add(new EmailSectionHeaderItem(profileStore.getString(R.string.setting_email_notify_title)));
        profileStore.settingItems.add(new EmailPromotionSwitchItem(R.drawable.icon_common_sale, profileStore.getString(R.string.setting_email_promotion_title),
                profileStore.getString(R.string.setting_promotion_msg),
                profileStore.settings.preferences.isNotifyEnabled("pref_email_promotion", profileStore.settings.preferences.prefs)));
        profileStore.settingItems.add(new EmailTradesOrderSwitchItem(R.drawable.icon_common_progress, profileStore.getString(R.string.setting_email_trades_order_title),
                profileStore.getString(R.string.setting_trades_order_msg),
                profileStore.settings.preferences.isNotifyEnabled("pref_email_trades_order", profileStore.settings.preferences.prefs)));
        profileStore.settingItems.add(new EmailPriceDropSwitchItem(R.drawable.ic_icon_common_heart, profileStore.getString(R.string.product_email),
                profileStore.getString(R.string.product_notification_wording),
                profileStore.settings.preferences.isNotifyEnabled("pref_email_price_drop", profileStore.settings.preferences.prefs)));
        profileStore.settingItems.add(new SectionHeaderItem(profileStore.getString(R.string.setting_sms_notify_title)));
        profileStore.settingItems.add(new SmsPromoteSwitchItem(R.drawable.icon_common_sale, profileStore.getString(R.string.setting_sms_promote_title),
                profileStore.getString(R.string.setting_sms_promote_msg),
                profileStore.settings.preferences.isNotifyEnabled("pref_sms_promote", profileStore.settings.preferences.prefs)));
        profileStore.settingItems.add(new SpacerItem());
        profileStore.settingItems.add(new OtherSectionHeaderItem(profileStore.getString(R.string.setting_other_title)));
        profileStore.settingItems.add(new VersionItem(R.drawable.icon_common_currentversion, profileStore.getString(R.string.setting_version_title),
                AppConfig.INSTANCE.getVersionName()));
        // Builds outside Google Play offer an update check instead of the rating item.
        NonGooglePlayPrefs nonGooglePlayPrefs = NonGooglePlayPrefs.Companion.getInstance(profileStore.settings.context);
        if (nonGooglePlayPrefs.isNonGooglePlay()) {
            profileStore.settingItems.add(new UpgradeItem(R.drawable.icon_upgrade, profileStore.getString(R.string.setting_update_check_title)));
        } else {
            profileStore.settingItems.add(new RatingItem(R.drawable.icon_common_rate, profileStore.getString(R.string.setting_rating_title),
                    profileStore.getString(R.string.setting_rating_msg)));
        }
        // With the referee module on, a stored store name selects the item that shows the store
        // and referee name. A null or empty store selects the default referee item.
        if (AppConfig.INSTANCE.isModuleEnabled(FeatureModule.Referee)) {
            String refereeStore = profileStore.settings.preferences.prefs.getString("newrefereeStore", null);
            if (!TextUtils.isEmpty(refereeStore)) {
                profileStore.settingItems.add(new RefereeItem(R.drawable.icon_common_recommend, profileStore.getString(R.string.referee),
                        String.format(profileStore.getString(R.string.setting_referee_msg2), refereeStore,
                                profileStore.settings.preferences.prefs.getString("newrefereeName", null))));
            } else {
                profileStore.settingItems.add(new RefereeDefaultItem(R.drawable.icon_common_recommend, profileStore.getString(R.string.referee),
                        profileStore.getString(R.string.setting_referee_msg1)));
            }
        }
        profileStore.settingItems.add(new PrivacyItem(R.drawable.icon_common_privacy, profileStore.getString(R.string.setting_privacy_announcement)));
        if (AppConfig.serviceAnnouncementEnabled.getValue()) {
            profileStore.settingItems.add(new ServiceItem(R.drawable.icon_common_service, profileStore.getString(R.string.setting_service_announcement)));
        }
        profileStore.settingItems.add(new ClearTempItem(R.drawable.icon_common_clean, profileStore.getString(R.string.setting_clear_temp_title)));
        profileStore.settingItems.add(new OpenSourceItem(R.drawable.icon_common_opensource, profileStore.getString(R.string.setting_3rd_party_sorfware_notice)));
        // The view receives the same list object now held by profileStore.settingItems.
        view.setItems(profileUpdater.profileStore.settingItems);
    }

    /**
     * Calls toggle and recordChange for the SMS promotion key, then uploads the email settings. A
     * logged-out member is sent to the login screen instead, and nothing is changed.
     */
    public void disableSmsPromote() {
        if (loginState.isLogin()) {
            SettingPresenter profileStore = profileUpdater.profileStore;
            // The preference change also requires profileStore's own login check, while the upload
            // below runs whenever the outer check passed.
            if (profileStore.settings.isLogin()) {
                NotifyPreferences preferences = profileStore.settings.preferences;
                preferences.toggle("pref_sms_promote", preferences.prefs);
                preferences.recordChange("pref_sms_promote", preferences.prefs);
            }
            updateEmailNotificationSetting();
        } else {
            view.openLoginForResult9999();
        }
    }

    /**
     * 得到Email Setting的資料,將資料更新至server
     */
    public final void updateEmailNotificationSetting() {
        // Sends the email settings assembled by profileStore.getNotifyData; when that returns
        // null, no request is made.
        NotifyProfileUpdater profileUpdater = this.profileUpdater;
        NotifyProfileUpdater.EmailUpdateCallback callback = new EmailUpdateCallbackImpl(this);
        EmailNotificationData data = profileUpdater.profileStore.getNotifyData();
        if (data != null) {
            CompositeDisposableHelper disposables = profileUpdater.disposables;
            int shopId = AppConfig.INSTANCE.getShopId();
            // UpdateEmailSubscriber reacts only to API0002, by showing the server message.
            Disposable disposable = (Disposable) CommonHelpers.applyFlowableTransform(TorlaNixApiClient.instance.apiService.updateEmailNotificationSetting(shopId,
                    data)).subscribeWith(new UpdateEmailSubscriber(profileUpdater, callback));
            disposables.compositeDisposable.add(disposable);
        }
    }

    /**
     * Packs a dotted major.minor.patch string into one int as major*1000000 + minor*1000 + patch;
     * for example, "3.12.5" gives 3012005. Any other number of parts returns 0, and a non-numeric
     * part throws NumberFormatException. Ordering holds only while minor and patch stay below
     * 1000: "1.1000.0" and "2.0.0" both give 2000000.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public int parseVersion(String buildType) {
        String[] version = buildType.split("\\.");
        if (version.length != 3) {
            return 0;
        }
        int majorVersion = Integer.parseInt(version[0]);
        int minorVersion = Integer.parseInt(version[1]);
        int patchVersion = Integer.parseInt(version[2]);

        return majorVersion * 1000000 + minorVersion * 1000 + patchVersion;
    }

    /**
     * 讓 subscriber 能取回 presenter 的 callback
     */
    static class RefereeCallbackImpl implements NotifyProfileUpdater.RefereeCallback {

        /**
         * Lets HasRefereeSubscriber reach this presenter's view through the otherwise empty
         * RefereeCallback.
         */
        final NotifySettingPresenter presenter;

        RefereeCallbackImpl(NotifySettingPresenter presenter) {
            this.presenter = presenter;
        }
    }

    static class EmailNotifyCallbackImpl implements NotifyProfileUpdater.EmailNotifyCallback {

        /**
         * Gives EmailNotifySubscriber access to this presenter's view.
         */
        final NotifySettingPresenter presenter;

        EmailNotifyCallbackImpl(NotifySettingPresenter presenter) {
            this.presenter = presenter;
        }
    }

    static class EmailUpdateCallbackImpl implements NotifyProfileUpdater.EmailUpdateCallback {

        /**
         * Gives UpdateEmailSubscriber access to this presenter's view for its toast.
         */
        final NotifySettingPresenter presenter;

        EmailUpdateCallbackImpl(NotifySettingPresenter presenter) {
            this.presenter = presenter;
        }
    }

}
