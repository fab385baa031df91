package common.app.state

import app.util4.hasUserSession
import app.util4.isMemoryLow

/**
 * App state that decides where a login link from a web page leads.
 */
object ErrorReporter {

    /**
     * A visitor without a member session is sent to the login screen.
     */
    fun shouldShowLogin(): Boolean = !hasUserSession()

    /**
     * When memory runs low, the home screen is started first so the link opens over a fresh stack.
     */
    fun isLowMemoryRestart(): Boolean = isMemoryLow()
}
