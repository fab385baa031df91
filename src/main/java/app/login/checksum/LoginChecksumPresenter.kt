/*
 * Holds the checksum screen's state and turns server return codes into view actions. The click
 * listeners and the verify coroutine read its view, repo and disposable helper. They call
 * getLoginType to choose which repo request to make, then pass the result into one of the three
 * handle methods. Phone number and country values are read from the repository once, when the
 * presenter is built. The coroutine scope pairs the given dispatcher, main by default, with a
 * supervisor job, so one failed child does not cancel the others.
 */
package app.login.checksum

import app.shop.common.config.account.FacebookLoginInfo
import app.core.base.rx.CompositeDisposableHelper
import app.login.checksum.model.LoginType
import login.firstdownload.LoginSession
import app.login.manager.LoginFlowManager
import app.login.manager.LoginMainManager
import app.shop.module.login.source.LoginSource
import app.brivanor.viewmodel.BrivaNorPreferences
import com.torlanix.data.model.login.LoginReturnCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class LoginChecksumPresenter(
    val view: LoginArgs,
    val disposableHelper: CompositeDisposableHelper,
    val repo: LoginChecksumRepository,
    var afterLoginHelper: LoginSession,
    val loginMainManager: LoginMainManager,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    val phoneNumber = repo.cellPhone
    val countryIndex = repo.countryId
    val countryCode = repo.countryCode

    val job = SupervisorJob()
    val scope = CoroutineScope(dispatcher + job)

    /**
     * The checks run in order. A Facebook login wins even if loginInfo also reports a normal
     * login, and a null loginInfo counts as not normal.
     */
    fun getLoginType(): LoginType = when {
        LoginFlowManager.getInstance().isFacebookLogin() -> LoginType.Facebook
        LoginFlowManager.getInstance().loginInfo?.isNormalLogin() ?: false -> LoginType.Normal
        LoginFlowManager.getInstance().isThirdPartyLogin() -> LoginType.ThirdParty
        else -> {
            view.navigateToLoginMain()
            LoginType.Normal
        }
    }

    /**
     * A null result or an unlisted code leaves the view untouched.
     */
    fun handleLoginError(resultCode: LoginReturnCode?) {
        when (resultCode?.ReturnCode) {
            "API3061" -> view.navigateToRegister()
            "API3062" -> view.showChecksumError(resultCode.Message)
            "API3063" -> view.showLoginMainDialog(resultCode.Message)
            "API3064" -> view.showLoginMainErrorDialog(resultCode.Message)
            "API3069" -> view.showErrorDialog(resultCode.Message)
            "API3155" -> view.showErrorDialog(resultCode.Message)
        }
    }

    fun handleFacebookLoginResult(resultCode: LoginReturnCode?, loginResult: FacebookLoginInfo) {
        when (resultCode?.ReturnCode) {
            "API3121" -> {
                // Loading stays shown while the session helper takes over with the Facebook
                // registration source.
                view.showLoading()
                if (afterLoginHelper.skipFirstDownload) {
                    BrivaNorPreferences().isCheckMemberInfoOpened = true
                }
                afterLoginHelper.handleLoginType(LoginSource.FacebookRegist, loginResult)
            }
            "API3122" -> view.showChecksumError(resultCode.Message)
            "API3123" -> view.navigateToLoginMain()
            "API3124" -> view.showRetryDialog(resultCode.Message)
            "API3129" -> view.showErrorDialog(resultCode.Message)
        }
    }

    fun handleThirdPartyLoginResult(resultCode: LoginReturnCode?, loginResult: FacebookLoginInfo) {
        when (resultCode?.ReturnCode) {
            "API3221" -> {
                view.showLoading()
                if (afterLoginHelper.skipFirstDownload) {
                    BrivaNorPreferences().isCheckMemberInfoOpened = true
                }
                afterLoginHelper.handleLoginType(LoginSource.ThirdParty, loginResult)
            }
            "API3222" -> view.showChecksumError(resultCode.Message)
            "API3223" -> view.navigateToLoginMain()
            "API3224" -> view.showRetryDialog(resultCode.Message)
            "API3229" -> view.showErrorDialog(resultCode.Message)
        }
    }
}
