/*
 * Error fallback for the toggles query: any throwable is replaced by settings built from the
 * ThirdPartyAuthSettings instance, so the stream emits a value instead of failing.
 */
package app.login.model

import android.content.Context

import app.location.ThirdPartyAuthSettings
import app.welcome.ShopStaticSetting

import io.reactivex.functions.Function

class ThirdPartyTogglesErrorMapper(private val context: Context) : Function<Throwable, ShopStaticSetting> {
  override fun apply(throwable: Throwable): ShopStaticSetting {
    val thirdPartyAuthSettings = ThirdPartyAuthSettings.getInstance(context)
    return ShopStaticSetting(
      isThirdPartyBasedAuthEnabled = thirdPartyAuthSettings.isUseThirdPartyLogin2(),
      isThirdPartyAppSSOEnabled = thirdPartyAuthSettings.isThirdPartyAuthEnable,
    )
  }
}
