/*
 * Maps a login verification return code to one LoginVerifyView call through the presenter. Three
 * codes navigate to verification with the repo's verify type and differ only in the dialog and
 * retry flags. Other known codes show an error, the next step or a warning, and unknown codes do
 * nothing.
 */
package i.a.a.b.loginverify

import com.torlanix.data.model.login.LoginReturnCode

class LoginResultHandler(
    private val presenter: LoginVerifyPresenter
) : Function1<LoginReturnCode, Unit> {
    override fun invoke(loginReturnCode: LoginReturnCode) {
        when (loginReturnCode.ReturnCode) {
            "API3111" -> {
                presenter.run {
                    view.navigateToVerify(repo.verifyType, false, false)
                }
            }
            "API3112" -> presenter.view.showError(loginReturnCode.Message)
            "API3113" -> presenter.view.showNextStep()
            "API3114" -> presenter.run {
                // API3114 asks for a dialog; API3001 below instead marks the navigation as a
                // retry.
                view.navigateToVerify(repo.verifyType, true, false)
            }
            "API3119" -> presenter.view.showWarning(loginReturnCode.Message)
            "API3001" -> presenter.run {
                view.navigateToVerify(repo.verifyType, false, true)
            }
        }
    }
}
