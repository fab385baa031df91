/*
 * Callbacks from the presenter to the page: navigation to reset screens, dialogs, the loading
 * indicator and input errors. The presenter decides when each one is called.
 */
package login.password.presenter

/**
 * The password login page as its presenter drives it.
 */
interface LoginPasswordDelegate {
    fun navigateToForceResetPassword()

    fun showPasswordHintDialog()

    fun showLoading()

    fun hideLoading()

    fun showOverLimitsDialog()

    fun showErrorDialog(message: String)
    fun showMessageDialog(message: String)
    fun reportInputError(message: String)
    fun navigateToResetPassword(phoneServiceNumber: String, isExist: Boolean, isPhoneVerify: Boolean)
}
