/*
 * Returns at once while the verify step runs in a coroutine on the presenter's scope, so
 * cancelling that scope also cancels a verify in progress.
 */
package app.login.checksum

import app.shop.common.config.account.FacebookLoginInfo
import kotlinx.coroutines.launch

/** Starts [VerifyChecksumCoroutine] on the presenter's scope, for Java callers. */
object VerifyChecksumLauncher {
    @JvmStatic
    fun launch(presenter: LoginChecksumPresenter, code: String, loginInfo: FacebookLoginInfo) {
        presenter.scope.launch {
            VerifyChecksumCoroutine(true, presenter, code, loginInfo).verify()
        }
    }
}
