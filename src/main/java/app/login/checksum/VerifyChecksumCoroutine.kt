/*
 * Runs one verify-code confirmation as a suspend call. The login type picks the repo confirm call,
 * and its result goes to the matching presenter handler together with the login request.
 */
package app.login.checksum

import app.shop.common.config.account.FacebookLoginInfo
import app.login.checksum.model.LoginType
import lib.reactive.util.ErrorReporter

class VerifyChecksumCoroutine(
    private val showErrors: Boolean,
    private val presenter: LoginChecksumPresenter,
    private val phoneNumber: String,
    private val loginRequest: FacebookLoginInfo
) {
    suspend fun verify() {
        try {
            when (presenter.getLoginType()) {
                LoginType.Normal -> {
                    presenter.handleLoginError(presenter.repo.confirmNormalVerifyCode(phoneNumber))
                }
                LoginType.Facebook -> {
                    presenter.handleFacebookLoginResult(
                        presenter.repo.confirmFacebookVerifyCode(phoneNumber, loginRequest), loginRequest
                    )
                }
                LoginType.ThirdParty -> {
                    presenter.handleThirdPartyLoginResult(
                        presenter.repo.confirmThirdPartyVerifyCode(phoneNumber, loginRequest), loginRequest
                    )
                }
            }
        } catch (error: Throwable) {
            // Any thrown error is swallowed here and is reported only when showErrors is true.
            if (showErrors) {
                ErrorReporter.report(error)
            }
        } finally {
            // Runs on success and on failure, after any handler has finished.
            presenter.view.hideLoading()
        }
    }
}
