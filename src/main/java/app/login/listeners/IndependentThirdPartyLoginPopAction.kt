package app.login.listeners

import com.torlanix.module.login.fragments.IndependentThirdPartyLoginWebFragment

/**
 * Retries the auth info fetch on the fragment when the action runs.
 */
internal class IndependentThirdPartyLoginPopAction(private val owner: IndependentThirdPartyLoginWebFragment) : () -> Unit {
  override fun invoke() {
    owner.requestAuthInfo()
  }
}
