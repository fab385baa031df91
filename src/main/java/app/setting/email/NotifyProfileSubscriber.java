/*
 * Loads the member's app push-notification profile from the server and keeps the full response on
 * the SettingPresenter for later uploads. It copies each switch into shared preferences before the
 * owner rebuilds the settings list. Both success and failure end in buildSettingItems, so the list
 * is shown either way; on failure it is built from whatever the preferences already hold.
 */
package app.setting.email;

import android.content.SharedPreferences;

import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;

import app.menu.types.NotificationType;
import app.rx.BaseObserver;
import lib.util.ErrorReporter;

public class NotifyProfileSubscriber extends BaseObserver<NotifyProfileReturnCode> {

    public final NotifyProfileUpdater presenter;
    public final NotifyProfileUpdater.ProfileSyncCallback callback;


    public NotifyProfileSubscriber(NotifyProfileUpdater presenter, NotifyProfileUpdater.ProfileSyncCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.logError(e);
        ((OwnerCallback) callback).owner.buildSettingItems();
    }

    @Override
    public void onNext(NotifyProfileReturnCode result) {
        SettingPresenter profileStore = presenter.profileStore;
        // Kept so NotifyProfileUpdater.updateNotifyProfile can edit and resend this same list;
        // until it is set, that method does nothing.
        profileStore.returnCode = result;
        SharedPreferences.Editor editor = profileStore.settings.preferences.prefs.edit();
        // Each known type maps to one preference key. Unknown types are skipped, and if a type
        // repeats, the last entry wins.
        for (NotifyProfile subItem : result.Data.APPPushProfileList) {
            if (subItem.type.equals(NotificationType.Activity.name())) {
                editor.putBoolean("pref_promotion", subItem.switchValue);
            } else if (subItem.type.equals(NotificationType.TraceList.name())) {
                editor.putBoolean("pref_price_drop", subItem.switchValue);
            } else if (subItem.type.equals(NotificationType.TradesOrder.name())) {
                editor.putBoolean("pref_trades_order", subItem.switchValue);
            } else if (subItem.type.equals(NotificationType.ECoupon.name())) {
                editor.putBoolean("pref_ecoupon", subItem.switchValue);
            } else if (subItem.type.equals(NotificationType.CustomerService.name())) {
                editor.putBoolean("pref_serv_reply", subItem.switchValue);
            }
        }
        editor.commit();
        ((OwnerCallback) callback).owner.buildSettingItems();
    }
}
