/*
 * Handles the send-code button. It hides the keyboard, readies the view, shows loading and tells
 * the login main listener. It then fetches a reCAPTCHA token and flat-maps it into the verify-code
 * request for the current login type.
 */
package app.login.checksum

import android.view.View
import app.ui.theme.hideKeyboard
import app.login.checksum.model.LoginType
import com.torlanix.module.login.checksum.LoginChecksumFragment
import lib.reactive.util.ErrorReporter

class SendCodeClickListener(private val fragment: LoginChecksumFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        hideKeyboard(fragment.loginActivity, fragment.mEtChecksum)
        val presenter = fragment.presenter
        presenter.view.prepareSendCode()
        presenter.view.showLoading()
        presenter.loginMainManager.listener.onSendCode()
        // a reCAPTCHA token is fetched before the code is requested
        val flowable = when (presenter.getLoginType()) {
            LoginType.Normal -> presenter.repo.recaptchaClient.getToken().flatMap(TorlaNixVerifyTokenMapper(presenter.repo))
            LoginType.Facebook -> presenter.repo.recaptchaClient.getToken().flatMap(FacebookVerifyTokenMapper(presenter.repo))
            LoginType.ThirdParty -> presenter.repo.recaptchaClient.getToken().flatMap(ThirdpartyVerifyTokenMapper(presenter.repo))
        }
        // doFinally hides loading after completion, error or disposal. LoginResultHandler gets the
        // result, and adding the subscriber to the composite ties its lifetime to the presenter's
        // disposable helper.
        val subscriber = flowable.doFinally(LoadingDismissAction(presenter))
            .subscribeWith(ErrorReporter.createSubscriber(LoginResultHandler(presenter)))
        presenter.disposableHelper.compositeDisposable.add(subscriber)
    }

}
