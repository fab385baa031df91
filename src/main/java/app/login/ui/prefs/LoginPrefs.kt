/*
 * Wraps one private preferences file in which the login method is stored by its enum name. The
 * readiness checks depend on whether the method, phone and country code keys hold values. This
 * class writes only the method.
 */
package app.login.ui.prefs

import android.content.Context
import android.content.SharedPreferences
import app.login.ui.LoginType

/**
 * The login module's own preferences: the chosen login method, and the phone number and country
 * code of the last login (written by the login callbacks).
 */
class LoginPrefs(context: Context) {
    val prefs: SharedPreferences =
        context.getSharedPreferences("com.torlanix.module.login.prefs", Context.MODE_PRIVATE)

    /**
     * Names must match exactly, so a stored "Facebook" gives Facebook, while "facebook", an
     * unknown name or no value gives None.
     */
    val loginType: LoginType
        get() = prefs.getString(KEY_LOGIN_TYPE, null)
            ?.let { name -> LoginType.values().firstOrNull { it.name == name } }
            ?: LoginType.None

    fun setLoginType(type: LoginType) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this sees the new method.
        prefs.edit().putString(KEY_LOGIN_TYPE, type.name).apply()
    }

    /** A login method has been chosen. */
    val isReady: Boolean
        get() = loginType != LoginType.None

    /** A phone number from an earlier login is stored. */
    val isEnabled: Boolean
        get() = !prefs.getString(KEY_CELL_PHONE, null).isNullOrEmpty()

    /** Both the phone number and its country code are stored. */
    fun hasPermission(): Boolean = isEnabled && prefs.contains(KEY_COUNTRY_CODE)

    /**
     * The three methods here are aliases: saved means a phone number is stored, ready means a
     * method is chosen, and remember-me means the country code key also exists, even if its value
     * is empty.
     */
    fun isLoginSaved(): Boolean = isEnabled

    fun isLoginReady(): Boolean = isReady

    fun isRememberMe(): Boolean = hasPermission()

    companion object {
        private const val KEY_LOGIN_TYPE = "com.torlanix.module.login.type"
        private const val KEY_CELL_PHONE = "torlaNixCellPhone"
        private const val KEY_COUNTRY_CODE = "com.torlanix.country.code"
    }
}
