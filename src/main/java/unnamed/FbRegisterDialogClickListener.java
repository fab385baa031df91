/*
 * Handles the two buttons of a dialog in the Facebook register fragment. Variant 1 hides the
 * fragment's progress indicator and dismisses the dialog. Variant 0 dismisses the dialog, then
 * reads the country code, country id and phone number from the phone input presenter. It sends a
 * Facebook member register request with the stored access token and the current shop id, and the
 * result is passed to a LoginResultHandler. Any other variant throws NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;

import app.common.core.rx.ErrorReporter;
import app.core.base.rx.CompositeDisposableHelper;
import i.a.a.b.countrycode.PhoneNumberInputPresenter;
import i.a.a.b.loginverify.LoginResultHandler;
import i.a.a.b.loginverify.LoginVerifyParams;
import i.a.a.b.loginverify.LoginVerifyPresenter;
import i.a.a.b.loginverify.ViewCallbackAction;
import app.login.manager.LoginMainManager;
import app.prompt.SchedulerTransformer;
import com.torlanix.module.login.facebooklogin.FbLoginRegisterRegisterFragment;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.data.model.login.LoginReturnCode;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class FbRegisterDialogClickListener implements DialogInterface.OnClickListener {
    public final Object fragment;
    public final int variant;

    public FbRegisterDialogClickListener(int i, Object obj) {
        this.variant = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                ((FbLoginRegisterRegisterFragment) this.fragment).getProgressManager().hide();
                dialogInterface.dismiss();
                return;
            }
            throw null;
        }
        dialogInterface.dismiss();
        FbLoginRegisterRegisterFragment fbLoginRegisterRegisterFragment = (FbLoginRegisterRegisterFragment) this.fragment;
        LoginVerifyPresenter presenter = fbLoginRegisterRegisterFragment.getMRegisterPresenter();
        PhoneNumberInputPresenter phoneNumberInputPresenter = fbLoginRegisterRegisterFragment.getMPhoneNumberInputPresenter();
        String countryCode = phoneNumberInputPresenter.getCountryCode();
        int countryId = phoneNumberInputPresenter.getCountryId();
        String cellPhone = phoneNumberInputPresenter.getPhoneNumber();
        // Loading starts before the request is built. The ViewCallbackAction given to doFinally
        // runs when the stream completes, errors or is cancelled.
        presenter.getView().showLoading();
        CompositeDisposableHelper disposableManager = presenter.getDisposables();
        LoginVerifyParams params = presenter.getRepo();
        int shopId = LoginMainManager.getInstance().getShopId();
        String token = params.getMAccessToken();
        Flowable<LoginReturnCode> flowable = TorlaNixApiClient.instance.getService().createFacebookMemberRegisterRequest(token, countryCode, countryId, cellPhone, shopId)
                .compose(new SchedulerTransformer<LoginReturnCode>());
        // The handler is wrapped by ErrorReporter before subscribeWith, and the returned
        // subscriber is cast to Disposable so it can be tracked.
        Disposable disposable = (Disposable) flowable.doFinally(new ViewCallbackAction(presenter))
                .subscribeWith(ErrorReporter.wrap(new LoginResultHandler(presenter)));
        // Registering the subscription with the presenter's disposables lets it be disposed
        // together with the presenter's other subscriptions.
        disposableManager.add(disposable);
    }
}
