package unnamed;

import android.content.DialogInterface;

import app.common.core.rx.ErrorReporter;
import app.main.base.rx.DisposableManager;
import i.a.a.b.countrycode.PhoneNumberInputPresenter;
import i.a.a.b.loginverify.LoginResultHandler;
import i.a.a.b.loginverify.LoginVerifyParams;
import i.a.a.b.loginverify.LoginVerifyPresenter;
import i.a.a.b.loginverify.ViewCallbackAction;
import app.main.module.login.manager.LoginMainManager;
import app.prompt.SchedulerTransformer;
import com.torlanix.module.login.facebooklogin.FbLoginRegisterRegisterFragment;
import com.torlanix.retrofit.TorlaNixApiClient;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog handler on the Facebook register screen. Variant 0 confirms and submits registration, and
 * variant 1 cancels by hiding progress and closing the dialog.
 */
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
        LoginVerifyPresenter presenter = fbLoginRegisterRegisterFragment.registerPresenter;
        // Both presenters are late-initialised, so using this dialog before the fragment sets them
        // up throws.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRegisterPresenter");
            throw null;
        }
        PhoneNumberInputPresenter phoneNumberInputPresenter = fbLoginRegisterRegisterFragment.phoneNumberInputPresenter;
        if (phoneNumberInputPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPhoneNumberInputPresenter");
            throw null;
        }
        String countryCode = phoneNumberInputPresenter.getCountryCode();
        int countryId = FbLoginRegisterRegisterFragment.getPhoneNumberInputPresenter((FbLoginRegisterRegisterFragment) this.fragment).getCountryId();
        String cellPhone = FbLoginRegisterRegisterFragment.getPhoneNumberInputPresenter((FbLoginRegisterRegisterFragment) this.fragment).getPhoneNumber();
        // Loading shows before the request, and ViewCallbackAction in doFinally is the step that
        // ends it on both success and error.
        presenter.view.showLoading();
        DisposableManager disposableManager = presenter.disposableManager;
        LoginVerifyParams params = presenter.params;
        int shopId = LoginMainManager.getInstance().getShopId();
        String token = params.token;
        // The register call sends the Facebook token with the phone's country code, country id and
        // number, together with the current shop id.
        Flowable flowable = TorlaNixApiClient.instance.service.createFacebookMemberRegisterRequest(token, countryCode, countryId, cellPhone, shopId)
                .compose(new SchedulerTransformer());
        Disposable disposable = (Disposable) flowable.doFinally(new ViewCallbackAction(presenter))
                .subscribeWith(ErrorReporter.wrap(new LoginResultHandler(presenter)));
        // The subscription is tracked so the presenter can dispose it when it tears down, which
        // avoids callbacks to a dead view.
        disposableManager.disposables.add(disposable);
    }
}
