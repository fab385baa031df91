/*
 * When the shop settings report third-party app SSO as enabled, this observer parses the
 * fragment's member-state extras into login arguments and starts the authorize activity.
 */
package app.login.listeners

import android.os.Bundle
import android.content.ActivityNotFoundException

import app.coupon.nav.args.LoginMainActivityArgs
import app.navi.observer.BaseObserver
import app.welcome.ShopStaticSetting
import com.torlanix.module.login.fragments.IndependentThirdPartyLoginWebFragment

internal class ThirdPartyWebLoginStatusObserver(private val fragment: IndependentThirdPartyLoginWebFragment) : BaseObserver() {
  override fun onNext(value: Any?) {
    val shopStaticSetting = value as ShopStaticSetting
    if (shopStaticSetting.isThirdPartyAppSSOEnabled) {
      try {
        // Reading memberStateLazy.value forces the lazy; null extras are parsed as an empty
        // Bundle.
        val parameter =
          fragment.memberStateLazy.value
            .extras.let { LoginMainActivityArgs.Parser.parse(it ?: Bundle()) }
        // If no activity can handle the launch, the ActivityNotFoundException is caught and
        // ignored, so nothing opens.
        IndependentThirdPartyLoginWebFragment.startAuthorizeActivity(fragment, parameter)
      } catch (e: ActivityNotFoundException) {
      }
    }
  }
}
