/*
 * Lets the application answer whether a member is logged in, through a component and its login
 * manager, with a session-based default.
 */
package app.core.navi.host

import android.content.Context
import app.data.session.SessionStore

/**
 * The application as host of the member's login state: getComponent().getLoginManager() says
 * whether a member is logged in. By default the state comes from the stored session cookie.
 */
interface AppHost {

    fun getComponent(): Component {
        // Implementers must be a Context or this cast throws; the application context is
        // preferred, and the given one is used only when that is null.
        val context = this as Context
        return SessionComponent(context.applicationContext ?: context)
    }

    /** What the host gives its pages. */
    interface Component {
        fun getLoginManager(): LoginManager
    }

    /** The member's login state. */
    fun interface LoginManager {
        fun isLoggedIn(): Boolean
    }

    /** A component that reads the login state from the stored session. */
    class SessionComponent(private val context: Context) : Component {
        /**
         * The lambda reads the session on each isLoggedIn call, so it follows logins and logouts
         * that happen after the component was made.
         */
        override fun getLoginManager(): LoginManager =
            LoginManager { SessionStore.get(context).getSession() != null }
    }
}
