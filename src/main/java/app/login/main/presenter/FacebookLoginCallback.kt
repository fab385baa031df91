/*
 * Routes the result of a Facebook login back to LoginViewImpl. On success, the presenter's
 * third-party login receives the Facebook access token and the shop account. Error and cancel
 * behave the same: they hide the progress bar and show the token failure dialog.
 */
package app.login.main.presenter

import android.widget.Toast
import com.torlanix.shop.s039996.R
import app.navi.callback.LoginCallback

class FacebookLoginCallback(private val presenter: LoginViewImpl) : LoginCallback {

    override fun onSuccess() {
        presenter.presenter.onThirdPartyLogin(
            presenter.mFbComponent.accessToken,
            presenter.shopAccount
        )
    }

    override fun onError() {
        presenter.progressBarManager.hide()
        val message = presenter.mContext.getString(R.string.user_login_fb_failed_msg_token)
        LoginViewImpl.showFailureDialog(presenter, message)
    }

    override fun onCancel() {
        presenter.progressBarManager.hide()
        val message = presenter.mContext.getString(R.string.user_login_fb_failed_msg_token)
        LoginViewImpl.showFailureDialog(presenter, message)
    }

    override fun showFacebookProcessing() {
        // The processing toast appears only when both the GUID and the access token are non-empty.
        if (presenter.mIdManager.guid.length > 0 && presenter.mFbComponent.accessToken != null && presenter.mFbComponent.accessToken.length > 0) {
            Toast.makeText(
                presenter.mContext,
                presenter.mContext.getString(R.string.toast_login_fb_processing),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
