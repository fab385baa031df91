/*
 * Screen contract the verify presenter drives: navigating to verification, showing steps and
 * messages, and toggling loading.
 */
package i.a.a.b.loginverify

import app.login.checksum.LoginPage

interface LoginVerifyView {
    fun navigateToVerify(verifyType: LoginPage.VerifyType, showDialog: Boolean, isRetry: Boolean)
    fun showNextStep()
    fun showWarning(message: String)
    fun showLoading()
    fun hideLoading()
    fun showError(message: String)

}
