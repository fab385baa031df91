/*
 * Maps a login return code to the next view step. API3001 and API3154 open the reset-password
 * verify-code screen with the stored account name, area code and phone number. API3155 and API3159
 * show the server message in a dialog. API3152 and any code not listed do nothing, since the when
 * has no else branch.
 */
package app.login.main.presenter

import app.login.checksum.LoginPage.VerifyType
import com.torlanix.data.model.login.LoginReturnCode

class LoginReturnCodeHandler(
    private val presenter: LoginMainPresenter,
    private val accountName: String,
    private val areaCode: Int,
    private val phoneNumber: String,
) : (LoginReturnCode) -> Unit {

    override fun invoke(model: LoginReturnCode) {
        when (model.ReturnCode) {
            "API3001" -> {
                presenter.view.navigateToVerifyCode(
                    accountName,
                    areaCode,
                    phoneNumber,
                    VerifyType.ResetPassword,
                    true,
                    false,
                    "",
                    true
                )
            }
            "API3152" -> {
                // no-op
            }
            "API3154" -> {
                // Same call as for API3001, except that the sixth argument is true instead of
                // false.
                presenter.view.navigateToVerifyCode(
                    accountName,
                    areaCode,
                    phoneNumber,
                    VerifyType.ResetPassword,
                    true,
                    true,
                    "",
                    true
                )
            }
            "API3155",
            "API3159" -> {
                presenter.view.showMessageDialog(model.Message)
            }
        }
    }
}
