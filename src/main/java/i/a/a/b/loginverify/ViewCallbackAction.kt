/*
 * Rx Action that hides the verify view's loading indicator when run.
 */
package i.a.a.b.loginverify

import io.reactivex.functions.Action

class ViewCallbackAction(private val presenter: LoginVerifyPresenter) : Action {
    override fun run() {
        presenter.view.hideLoading()
    }

}
