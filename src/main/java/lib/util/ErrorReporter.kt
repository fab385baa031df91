/*
 * Stateless helpers. The login check reads LoginState on each call, and shouldLogin combines it
 * with the config's loginRequired flag. findEnum matches names exactly, case included, and needs a
 * non-empty array because its fallback is values[0].
 */
package lib.util

import android.util.Log
import app.config.AppConfig
import app.member.account.login.LoginState

/** Error logging, enum lookup and the member login checks of the start flow. */
object ErrorReporter {

    @JvmStatic
    fun logError(t: Throwable?) {
        // Log.e accepts a null throwable, so a null t still logs the fallback text error.
        Log.e("ErrorReporter", t?.message ?: "error", t)
    }

    /** The constant of [values] named [name]; the first constant (the "unknown" one) otherwise. */
    @JvmStatic
    fun <T : Enum<T>> findEnum(name: String?, values: Array<T>): T = values.firstOrNull { it.name == name } ?: values[0]

    @JvmStatic
    fun isLoggedIn(): Boolean = LoginState.isLoggedIn()

    /** True when the shop admits members only and nobody is logged in yet. */
    @JvmStatic
    fun shouldLogin(): Boolean = AppConfig.configFile.flag("loginRequired") && !isLoggedIn()
}
