/*
 * Rx action that hides the view's loading indicator; it runs as doFinally after the send-code
 * request.
 */
package app.login.checksum

import io.reactivex.functions.Action

class LoadingDismissAction(private val presenter: LoginChecksumPresenter): Action {
    override fun run() {
        presenter.view.hideLoading()
    }
}
