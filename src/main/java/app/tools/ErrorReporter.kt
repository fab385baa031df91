package app.tools

import androidx.core.graphics.ColorUtils
import app.member.account.login.LoginState

/** Small helpers the action bar menus and the router share. */
object ErrorReporter {

    /** The colour [ratio] of the way from [from] to [to] (0 gives [from], 1 gives [to]). */
    @JvmStatic
    fun blendColor(ratio: Float, from: Int, to: Int): Int = ColorUtils.blendARGB(from, to, ratio)

    /** Whether a member is logged in (the login interceptor lets such routes through). */
    @JvmStatic
    fun isEnabled(): Boolean = LoginState.isLoggedIn()
}
