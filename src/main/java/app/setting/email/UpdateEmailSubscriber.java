/*
 * Reports the outcome of uploading email notification settings. Only the API0002 return code has
 * an effect: it shows the server's message as a toast through the presenter, reached by casting
 * the callback to EmailUpdateCallbackImpl. Other codes are ignored.
 */
package app.setting.email;

import com.torlanix.data.model.notify.UpdateEmailNotification;

import app.api.ApiReturnCode;
import app.rx.BaseObserver;

public class UpdateEmailSubscriber extends BaseObserver<UpdateEmailNotification> {

    public final NotifyProfileUpdater.EmailUpdateCallback callback;

    public UpdateEmailSubscriber(NotifyProfileUpdater presenter, NotifyProfileUpdater.EmailUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(UpdateEmailNotification updateEmailNotification) {
        if (ApiReturnCode.API0002.name().equals(updateEmailNotification.getReturnCode())) {
            ((NotifySettingPresenter.EmailUpdateCallbackImpl) callback).presenter.view.showToast(updateEmailNotification.getMessagae());
        }
    }

}
