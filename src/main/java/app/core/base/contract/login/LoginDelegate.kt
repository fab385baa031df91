/*
 * A contract with no logic of its own; every query returns synchronously, and
 * getLoginActivityClass has a nullable return type, so callers have to check it before starting
 * that activity.
 */
package app.core.base.contract.login

import android.content.Context

/**
 * What the app asks of the login module: the stored login, logout, and the login screen.
 */
interface LoginDelegate {
    fun getCountryCode(): String

    fun hasCookie(): Boolean

    fun getCellPhone(): String

    fun isLoginSaved(): Boolean

    fun clearLoginData()

    fun openOfficialPage(context: Context)

    fun isLoginReady(): Boolean

    fun postLoggedInEvent()

    fun getLoginActivityClass(): Class<*>?

    fun saveLastLoginVersion()

    fun getLastLoginVersion(): String

    fun isRememberMe(): Boolean
}
