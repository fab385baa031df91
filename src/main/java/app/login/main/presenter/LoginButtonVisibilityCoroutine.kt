/*
 * Launches a coroutine that collects the repository's login button visibility flow and shows or
 * hides the Facebook login on the view for each value. An upstream error becomes one value with
 * Facebook hidden. Other failures, such as those thrown inside collect, are reported only when
 * logErrors is true.
 */
package app.login.main.presenter

import lib.reactive.util.ErrorReporter
import com.torlanix.data.model.login.LoginButtonVisibilityData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LoginButtonVisibilityCoroutine(
    private val logErrors: Boolean,
    private val presenter: LoginMainPresenter,
) {

    fun start(scope: CoroutineScope) {
        scope.launch {
            runCatching {
                presenter.repo.getLoginButtonVisibility()
                    // On failure fall back to hiding the Facebook login
                    .catch { emit(LoginButtonVisibilityData(false, false)) }
                    .collect { data ->
                        val enableFaceBookLogin = data.isEnableFaceBookLogin
                        presenter.view.setFacebookLoginVisible(enableFaceBookLogin)
                        // The hint shows exactly when the Facebook login is hidden.
                        presenter.view.setHintVisible(!enableFaceBookLogin)
                    }
            }.onFailure { error ->
                if (logErrors) ErrorReporter.report(error)
            }
        }
    }
}
