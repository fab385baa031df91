/*
 * Holds the verify view, its parameters and a container for Rx disposables.
 */
package i.a.a.b.loginverify

import app.core.base.rx.CompositeDisposableHelper

class LoginVerifyPresenter(
        val view: LoginVerifyView,
        val repo: LoginVerifyParams
) {
    val disposables = CompositeDisposableHelper()

}
