/*
 * Receives the server's email notification settings and mirrors them into shared preferences, then
 * asks the presenter's view to refresh. On the third result code it shows the server's failure
 * message instead. The updater supplies the preference store through profileStore. The callback
 * must be a NotifySettingPresenter.EmailNotifyCallbackImpl, because both result branches cast it
 * to reach the view.
 */
package app.setting.email;

import android.content.SharedPreferences;

import com.torlanix.data.model.notify.EmailNotification;
import com.torlanix.data.model.notify.EmailNotificationData;

import app.api.ApiReturnCode;
import app.api.GsonProvider;
import app.rx.BaseObserver;
import lib.util.ErrorReporter;

public class EmailNotifySubscriber extends BaseObserver<EmailNotification> {

    public final NotifyProfileUpdater presenter;
    public final NotifyProfileUpdater.EmailNotifyCallback callback;


    public EmailNotifySubscriber(NotifyProfileUpdater presenter, NotifyProfileUpdater.EmailNotifyCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * Branches on the ordinal of the ApiReturnCode that findEnum matches to the return code.
     * Ordinal 1 is the second declared constant and ordinal 2 is the third; every other code is
     * ignored.
     */
    @Override
    public void onNext(EmailNotification emailNotification) {
        // 依 ApiReturnCode 的 ordinal 分流
        switch (ErrorReporter.findEnum(emailNotification.getReturnCode(), ApiReturnCode.values()).ordinal()) {
            case 1:
                // A success code with no data writes nothing and does not refresh the view.
                if (emailNotification.getData() != null) {
                    EmailNotificationData data = emailNotification.getData();
                    NotifyPreferences preferences = presenter.profileStore.settings.preferences;
                    // The whole payload is also kept as JSON, alongside the individual switch
                    // values.
                    String json = GsonProvider.gson.toJson(data);
                    SharedPreferences.Editor editor = preferences.prefs.edit();
                    editor.putString("pref_email_notify_data", json);
                    editor.putBoolean("pref_email_promotion", data.getIsEnableEDM());
                    editor.putBoolean("pref_email_price_drop", data.getIsEnablePriceReduction());
                    editor.putBoolean("pref_email_trades_order", data.getIsEnableTradesOrder());
                    editor.putBoolean("pref_sms_promote", data.getIsEnableEdmSMS());
                    editor.putString("com.login.member.email", data.getEmail());
                    // Language handling has three cases: null turns the language switch off and
                    // stores the default language, an empty string turns it on with the default
                    // language, and any other value turns it on and is stored as is.
                    if (data.getLanguageType() != null) {
                        editor.putBoolean("com.torlanix.switch.email.lang.status", true);
                        editor.putString("com.torlanix.email.lang.type",
                                data.getLanguageType().isEmpty() ? preferences.langHelper.getDefaultLanguage2() : data.getLanguageType());
                    } else {
                        editor.putBoolean("com.torlanix.switch.email.lang.status", false);
                        editor.putString("com.torlanix.email.lang.type", preferences.langHelper.getDefaultLanguage2());
                    }
                    // commit writes synchronously, so the new values are in place before the view
                    // is told to refresh.
                    editor.commit();
                    ((NotifySettingPresenter.EmailNotifyCallbackImpl) callback).presenter.view.refreshPresenter();
                }
                break;
            case 2:
                ((NotifySettingPresenter.EmailNotifyCallbackImpl) callback).presenter.view.showFailMessage(emailNotification.getMessagae());
                break;
            default:
                break;
        }
    }
}
