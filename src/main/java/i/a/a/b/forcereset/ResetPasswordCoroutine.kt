/*
 * Runs one forced password reset and turns the server return code into a UI reaction. It builds
 * Facebook login info from the context and calls the presenter's repository. Then it hands the
 * result to the login session listener, shows a password error, or shows a confirm dialog. Any
 * exception is caught and optionally logged, and the loading indicator is hidden in every case.
 */
package i.a.a.b.forcereset

import android.content.Context
import android.content.DialogInterface
import app.ui.theme.showLoginConfirmDialog
import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import app.shop.module.login.source.LoginSource
import app.shop.common.config.account.FacebookLoginInfo
import lib.reactive.util.ErrorReporter

internal suspend fun resetPasswordCoroutine(
        logException: Boolean, presenter: ForceResetPasswordPresenter,
        context: Context,
        token: String
) {
    try {
        val loginLogin = FacebookLoginInfo(context).build()
        val returnCode = presenter.repo.resetPassword(token, loginLogin)

        if (returnCode != null) {
            // A null result or an unmatched code changes nothing on screen except hiding the
            // loading indicator.
            when (returnCode.ReturnCode) {
                "API3161" -> presenter.listener?.handleLoginType(LoginSource.TorlaNixReset, loginLogin)
                "API3162" -> presenter.view.showPasswordError(returnCode.Message)
                "API3163" -> showLoginConfirmDialog(
                        presenter.view.context,
                        "",
                        returnCode.Message,
                        DialogInterface.OnClickListener { dialog1, which ->
                            dialog1.dismiss()
                            // For API3163, closing the dialog also sends the user back to login;
                            // for API3169 the dialog is only closed.
                            presenter.view.navigateToLogin()
                        },
                        null
                )
                "API3169" ->
                    showLoginConfirmDialog(
                            presenter.view.context,
                            "",
                            returnCode.Message,
                            DismissDialogListener,
                            null
                    )

            }
        }
    } catch (e: Throwable) {
        // Exceptions never leave this function; with logException false they are dropped silently.
        if (logException)
            ErrorReporter.logError(e)
    } finally {
        // Runs after success, failure and unmatched codes alike, so loading never stays visible
        // after this call.
        presenter.view.hideLoading()
    }
}
