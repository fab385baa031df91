/*
 * Uploads a changed app push-notification switch. It reads the current value from local
 * preferences, writes it into the profile list cached on the SettingPresenter, and sends the whole
 * list back to the server. The request is tracked in the shared disposable container. The nested
 * interfaces are the callback types the subscribers of this package receive.
 */
package app.setting.email;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.menu.types.NotificationType;
import app.rx.BaseObserver;
import app.rx.CompositeDisposableHelper;
import lib.util.ErrorReporter;

public class NotifyProfileUpdater {

    public SettingContext settings;
    public SettingPresenter profileStore;
    /**
     * Shared container of in-flight subscriptions; NotifySettingPresenter adds its requests here
     * too.
     */
    public CompositeDisposableHelper disposables;

    public NotifyProfileUpdater(SettingContext settings, SettingPresenter profileStore, CompositeDisposableHelper disposables) {
        this.settings = settings;
        this.profileStore = profileStore;
        this.disposables = disposables;
    }


    /**
     * 更新APPNotificationPush Profile 設定
     */
    public void updateNotifyProfile(final NotificationType notificationType, final ViewRefreshCallback callback) {
        // No profile has been loaded from the server yet, so there is nothing to update or send.
        if (this.profileStore.returnCode == null) {
            return;
        }
        // Types without a case keep false. For example, TradesOrder reads pref_trades_order, so a
        // stored true marks every TradesOrder entry as on.
        boolean switchValue = false;
        switch (notificationType) {
            case Activity:
                switchValue = profileStore.settings.preferences.isNotifyEnabled("pref_promotion",
                        profileStore.settings.preferences.prefs);
                break;
            case TraceList:
                switchValue = profileStore.settings.preferences.isNotifyEnabled("pref_price_drop",
                        profileStore.settings.preferences.prefs);
                break;
            case TradesOrder:
                switchValue = profileStore.settings.preferences.isNotifyEnabled("pref_trades_order",
                        profileStore.settings.preferences.prefs);
                break;
            case CustomerService:
                switchValue = profileStore.settings.preferences.isNotifyEnabled("pref_serv_reply",
                        profileStore.settings.preferences.prefs);
                break;
            case ECoupon:
                switchValue = profileStore.settings.preferences.isNotifyEnabled("pref_ecoupon",
                        profileStore.settings.preferences.prefs);
            default:
                break;
        }

        // Mutates the cached response in place, so later uploads carry this value too.
        for (NotifyProfile subItem : this.profileStore.returnCode.Data.APPPushProfileList) {
            if (subItem.type.equals(notificationType.name())) {
                subItem.switchValue = switchValue;
            }
        }

        // Success needs no action; on error the failure is logged and the callback lets the view
        // redraw its list.
        this.disposables.compositeDisposable.add(TorlaNixApiClient.updateAppPushProfile(this.profileStore.returnCode).subscribeWith(new BaseObserver<ReturnCode>() {
            @Override
            public void onNext(ReturnCode result) {
                // do nothing.
            }

            @Override
            public void onError(Throwable e) {
                ErrorReporter.logError(e);
                callback.refresh();
            }
        }));
    }

    /**
     * These five interfaces declare nothing; subscribers cast them to their concrete
     * implementations to reach the owning presenter.
     */
    public interface RefereeCallback {
    }

    public interface ProfileSyncCallback {
    }

    public interface EmailNotifyCallback {
    }

    public interface EmailUpdateCallback {
    }

    public interface RefereeSettingCallback {
    }

    public interface ViewRefreshCallback {

        void refresh();
    }
}
