/*
 * Applies the shop's location-referee settings returned by the server. On API0001 it stores the
 * require-login flag in both preference holders and stores the employee-column visibility, then
 * decides whether to look up the member's referee. The callback must be an OwnerCallbackK, whose
 * owner supplies the login-state preferences and checkHasReferee.
 */
package app.setting.email;

import com.torlanix.data.model.referee.LocationRefereeSetting;

import app.ApiClientManager;
import app.api.ApiReturnCode;
import app.rx.BaseObserver;
import app.util3.CommonHelpers;

public class LocationRefereeSubscriber extends BaseObserver<LocationRefereeSetting> {

    public final NotifyProfileUpdater presenter;
    public final NotifyProfileUpdater.RefereeSettingCallback callback;


    public LocationRefereeSubscriber(NotifyProfileUpdater presenter, NotifyProfileUpdater.RefereeSettingCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onNext(LocationRefereeSetting result) {
        if (ApiReturnCode.API0001.name().equals(result.getReturnCode())) {
            boolean isEmployeeColumnVisible = result.getIsEmployeeColumnVisible();
            boolean isRequireLogin = result.getIsRequireLogin();

            presenter.profileStore.settings.preferences.setReferLogin(isRequireLogin);
            ((OwnerCallbackK) callback).owner.loginState.preferences.setReferLogin(isRequireLogin);
            // The employee-column flag is stored under newrefereebindman in the owner's
            // preferences only.
            CommonHelpers.putBooleanAndApply(((OwnerCallbackK) callback).owner.loginState.preferences.prefs,
                    "newrefereebindman", isEmployeeColumnVisible);
            // When login is required, the referee is looked up only if a session cookie is held;
            // without one, the stored referee name and store are cleared to empty strings. When
            // login is not required, the lookup always runs.
            if (isRequireLogin) {
                if (ApiClientManager.instance.getSettingsProvider().hasCookie()) {
                    ((OwnerCallbackK) callback).owner.checkHasReferee(false);
                } else {
                    ((OwnerCallbackK) callback).owner.loginState.preferences.setReferName("");
                    ((OwnerCallbackK) callback).owner.loginState.preferences.setReferStore("");
                }
            } else {
                ((OwnerCallbackK) callback).owner.checkHasReferee(false);
            }
        }
    }
}
