package app.login.listeners

import com.torlanix.module.login.fragments.IndependentThirdPartyLoginWebFragment

/**
 * Retries the auth info fetch on the callback's fragment when the action runs.
 */
internal class IndependentThirdPartyLoginPopAction(private val owner: IndependentThirdPartyLoginWebFragment.LoginResultCallback) : () -> Unit {
  override fun invoke() {
    IndependentThirdPartyLoginWebFragment.retryAuthInfo(owner.fragment)
  }
}
