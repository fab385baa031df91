/*
 * Reads LoginState anew on each call; nothing is cached here.
 */
package member

import app.member.account.login.LoginState

/**
 * The member's state as the promotion screens ask for it.
 */
object MemberHelper {
    @JvmStatic
    fun isLoggedIn(): Boolean = LoginState.isLoggedIn()
}
