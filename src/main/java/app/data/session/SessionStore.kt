/*
 * Gives the stored AUTH cookie as the session through PreferenceHelper.
 */
package app.data.session

import android.content.Context
import app.preferences.PreferenceHelper

/**
 * The member's login session: the AUTH cookie that the login left; null when nobody is logged in.
 */
class SessionStore private constructor(private val context: Context) {
    /**
     * Read from preferences on each call, not kept here.
     */
    fun getSession(): String? = PreferenceHelper.from(context).getAuthCookie()

    companion object {
        @JvmStatic
        fun get(context: Context): SessionStore = SessionStore(context)
    }
}
