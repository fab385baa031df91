/*
 * Holds what the forced password reset screen needs: the fragment view, the repository and an
 * optional login-session listener. The phone number and country code are read from the repository
 * once, when the presenter is built. A coroutine scope is made from the given dispatcher, Main by
 * default, plus its own job.
 */
package i.a.a.b.forcereset

import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import login.firstdownload.LoginSession
import app.core.base.rx.CompositeDisposableHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ForceResetPasswordPresenter(
        val view: ForceResetPasswordFragment,
        val repo: ForceResetPasswordRepository,
        val dispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    val disposables = CompositeDisposableHelper()
    var listener: LoginSession? = null
    val cellPhone = repo.cellPhone
    val countryCode = repo.countryCode

    val job = Job()
    /**
     * Cancelling job cancels every coroutine launched in this scope.
     */
    val scope = CoroutineScope(dispatcher + job)


}
