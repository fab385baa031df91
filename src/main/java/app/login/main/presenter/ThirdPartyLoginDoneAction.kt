/*
 * RxJava Action whose run shows the progress indicator on the presenter's view.
 */
package app.login.main.presenter

import io.reactivex.functions.Action

class ThirdPartyLoginDoneAction(
    private val presenter: LoginMainPresenter,
) : Action {

    override fun run() {
        presenter.view.showProgress()
    }
}
