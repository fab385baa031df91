/*
 * Operations the password screen calls on its presenter: password login, phone verification,
 * handling a failed verification and cleanup, plus read-only country and phone values.
 */
package login.password.presenter

import app.shop.common.config.account.FacebookLoginInfo

internal interface LoginPasswordPresenter {
    val countryCode: String
    val countryId: Int
    val cellPhone: String
    abstract fun login(password: String, loginInfo: FacebookLoginInfo?)
    abstract fun onVerifyFailed(errorCode: Int, errorMessage: String)
    abstract fun requestPhoneVerify()
    abstract fun cleanUp()
}
