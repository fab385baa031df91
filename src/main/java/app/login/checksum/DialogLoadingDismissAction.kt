/*
 * Rx action that hides the view's loading indicator; it runs as doFinally after the voice resend.
 */
package app.login.checksum

import io.reactivex.functions.Action

class DialogLoadingDismissAction(private val presenter: LoginChecksumPresenter): Action {
    override fun run() {
        presenter.view.hideLoading()
    }
}
