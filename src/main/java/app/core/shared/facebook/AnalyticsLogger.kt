/*
 * Each instance holds its own FbLoginHelper. The access token is read from the LoginMainManager
 * singleton on every access, so it is never cached here.
 */
package app.core.shared.facebook

import app.common.facebook.FbLoginHelper
import app.login.manager.LoginMainManager

/**
 * The login module's Facebook part: the login helper of the open login screen and the access
 * token of the last Facebook login.
 */
class AnalyticsLogger {
    val fbLoginHelper = FbLoginHelper()

    val accessToken: String
        get() = LoginMainManager.getInstance().fbAccessToken
}
