/*
 * Each of the three outcomes stops the current tracker before calling the login callback, so the
 * callback runs with helper.fbLoginTracker already cleared. Only success stores anything, and only
 * error reports to the error log.
 */
package app.common.facebook

import app.login.manager.LoginMainManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import lib.reactive.util.ErrorReporter

/**
 * Result of a Facebook login: a success stores the access token for the login requests; the
 * outcome goes on to the login screen's callback, and the attempt's tracker is stopped.
 */
class FbLoginCallback(private val helper: FbLoginHelper) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        // The token is stored before the callback runs, so the login screen can use it as soon as
        // it is told of success.
        LoginMainManager.getInstance().fbAccessToken = result.accessToken
        helper.fbLoginTracker?.stopTracking()
        helper.loginCallback?.onSuccess()
    }

    override fun onCancel() {
        helper.fbLoginTracker?.stopTracking()
        helper.loginCallback?.onCancel()
    }

    override fun onError(error: FacebookException) {
        // The exception is reported before tracking stops and the screen is told.
        ErrorReporter.report(error)
        helper.fbLoginTracker?.stopTracking()
        helper.loginCallback?.onError()
    }
}
