/*
 * Invoking it passes the callback's fragment to AuthTokenLoginFragment.navigateToThirdPartyWeb, so
 * it can be used wherever a () -> Unit action is expected.
 */
package app.login.listeners

import com.torlanix.module.login.fragments.AuthTokenLoginFragment

internal class AuthTokenLoginAction(private val owner: AuthTokenLoginFragment.LoginResultCallback) : () -> Unit {
  override fun invoke() {
    AuthTokenLoginFragment.navigateToThirdPartyWeb(owner.fragment)
  }
}
