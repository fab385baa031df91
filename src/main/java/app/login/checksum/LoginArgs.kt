/*
 * Defines one-way commands from the presenter to the page; none returns a value, and the msg
 * variants carry the text that each dialog or error shows.
 */
package app.login.checksum

/**
 * The SMS-code page as LoginChecksumPresenter drives it.
 */
interface LoginArgs {
    fun showChecksumError(msg: String)

    fun navigateToLoginMain()

    fun showRetryDialog(msg: String)

    fun showLoginMainErrorDialog(msg: String)

    fun navigateToRegister()

    fun showErrorDialog(msg: String)

    fun showLoginMainDialog(msg: String)

    fun showLoading()

    fun hideLoading()

    fun prepareSendCode()

    fun showDialOvertimeDialog()

    fun showSmsOvertimeDialog()

    fun stopCountdowns()

    fun refreshVerifyButtons()
}
