/*
 * Launches a coroutine that runs a third-party login through the repository with the given token
 * and login info. API3251 hands the request to the after-login helper as a ThirdParty login.
 * API3259 shows progress and then the server message. A null result or any other code does
 * nothing. Exceptions are caught and are reported only when logErrors is true.
 */
package app.login.main.presenter

import app.shop.common.config.account.FacebookLoginInfo
import lib.reactive.util.ErrorReporter
import app.shop.module.login.source.LoginSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ThirdPartyLoginCoroutine(
    private val logErrors: Boolean,
    private val presenter: LoginMainPresenter,
    private val authToken: String,
    private val loginRequest: FacebookLoginInfo,
) {

    fun start(scope: CoroutineScope) {
        scope.launch {
            runCatching {
                presenter.repo.doThirdPartyLogin(authToken, loginRequest)?.let { model ->
                    when (model.ReturnCode) {
                        "API3251" -> {
                            presenter.afterLoginHelper.handleLoginType(
                                LoginSource.ThirdParty,
                                loginRequest
                            )
                        }
                        "API3259" -> {
                            presenter.view.showProgress()
                            presenter.view.showMessageDialog(model.Message)
                        }
                    }
                }
            }.onFailure { error ->
                if (logErrors) ErrorReporter.report(error)
            }
        }
    }
}
