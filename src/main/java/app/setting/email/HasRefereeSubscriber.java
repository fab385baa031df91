/*
 * Handles the answer to whether the member already has a referee. On API0001 it stores the
 * referee's name and store. It then refreshes the settings view, or opens the location-referee
 * screen with the bind-enabled flag when no referee exists and a prompt was requested. Other
 * return codes are ignored.
 */
package app.setting.email;

import com.torlanix.data.model.referee.HasRefereeInfo;
import com.torlanix.data.model.referee.IsHasRefereeInfo;

import app.api.ApiReturnCode;
import app.rx.BaseObserver;

public class HasRefereeSubscriber extends BaseObserver<IsHasRefereeInfo> {

    public final NotifyProfileUpdater presenter;
    public final boolean promptReferee;
    public final NotifyProfileUpdater.RefereeCallback callback;

    public HasRefereeSubscriber(NotifyProfileUpdater presenter, boolean promptReferee, NotifyProfileUpdater.RefereeCallback callback) {
        this.presenter = presenter;
        this.promptReferee = promptReferee;
        this.callback = callback;
    }

    @Override
    public void onNext(IsHasRefereeInfo isHasRefereeInfo) {
        if (ApiReturnCode.API0001.name().equals(isHasRefereeInfo.getReturnCode())) {
            HasRefereeInfo data = isHasRefereeInfo.getData();

            // These two keys are what buildSettingItems reads to choose between the referee item
            // and the default referee item.
            presenter.profileStore.settings.preferences.prefs.edit()
                    .putString("newrefereeName", data.getName())
                    .putString("newrefereeStore", data.getLocationName())
                    .commit();
            
            // With promptReferee false the view is only refreshed, even when no referee exists.
            if (data.isHasRefereeMan() || !promptReferee) {
                ((NotifySettingPresenter.RefereeCallbackImpl) callback).presenter.view.refreshPresenter();
            } else {
                NotifySettingPresenter owner = ((NotifySettingPresenter.RefereeCallbackImpl) callback).presenter;
                owner.view.openLocationReferee(owner.loginState.preferences.isReferBindEnabled());
            }
        }
    }
}
