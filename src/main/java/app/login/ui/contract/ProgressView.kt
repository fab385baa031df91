/*
 * Two commands with no arguments; the interface keeps no shown-or-hidden state.
 */
package app.login.ui.contract

/**
 * The login screen's loading indicator.
 */
interface ProgressView {
    fun showProgress()

    fun hideProgress()
}
