package i.a.a.b.loginverify

import app.main.core.rx.CompositeDisposableHelper

class LoginVerifyPresenter(
        val view: LoginVerifyView,
        val repo: LoginVerifyParams
) {
    val disposables = CompositeDisposableHelper()

}
