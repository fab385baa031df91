package app.util.common.report

import app.util4.hasUserSession

/** The member's login state. */
object ErrorReporter {

    /** True while a member session is stored. */
    @JvmStatic
    fun isLoggedIn(): Boolean = hasUserSession()
}
