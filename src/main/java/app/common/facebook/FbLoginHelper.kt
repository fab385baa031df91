/*
 * One helper holds the state of one login flow. callbackManager is created once per helper and
 * must be the one registered with the login call and given the activity's result. Trackers are
 * cleared by FbLoginTracker.stopTracking, not here.
 */
package app.common.facebook

import app.navi.callback.LoginCallback
import com.facebook.CallbackManager

/**
 * State of a Facebook login: the callback manager that receives the login activity's result, the
 * login screen's callback for the outcome, and the tracker attached to the login in progress.
 */
class FbLoginHelper {
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    var loginCallback: LoginCallback? = null

    /**
     * FbLoginTracker.stopTracking sets this to null only when it is the same tracker instance.
     */
    var fbLoginTracker: FbLoginTracker? = null

    var accessTokenTracker: FbLoginTracker? = null

    var profileTracker: FbLoginTracker? = null

    companion object {
        /**
         * Static Java field read when the login starts.
         */
        @JvmField
        val readPermissions: List<String> = listOf("public_profile", "email")
    }
}
