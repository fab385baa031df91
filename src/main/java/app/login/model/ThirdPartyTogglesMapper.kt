/*
 * Maps the toggles query result to ShopStaticSetting and writes the SSO flag back into
 * ThirdPartyAuthSettings, which the error mapper reads when the query fails.
 */
package app.login.model

import android.content.Context

import com.torlanix.graphql.api.login.Android_thirdPartyTogglesQuery

import app.location.ThirdPartyAuthSettings
import app.welcome.ShopStaticSetting

import io.reactivex.functions.Function

class ThirdPartyTogglesMapper(private val context: Context) : Function<Android_thirdPartyTogglesQuery.Data, ShopStaticSetting> {
  override fun apply(data: Android_thirdPartyTogglesQuery.Data): ShopStaticSetting {
    // If login or its toggles are missing, isThirdPartyBasedAuthEnabled stays null, while the SSO
    // flag defaults to false.
    val shopStaticSetting = ShopStaticSetting(
      isThirdPartyBasedAuthEnabled = data.login?.thirdPartyToggles?.isThirdPartyBasedAuthEnabled,
      isThirdPartyAppSSOEnabled = data.login?.thirdPartyToggles?.isThirdPartyAppSSOEnabled ?: false,
    )
    ThirdPartyAuthSettings
      .getInstance(context)
      .run {
        isThirdPartyAuthEnable = (shopStaticSetting.isThirdPartyAppSSOEnabled)
      }
    return shopStaticSetting
  }
}
