/*
 * Holds two suspending calls to the login API service. Each one sends AppConfig's shopId and
 * buildType and returns the response body, or null.
 */
package app.login.model

import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.data.model.login.LoginThirdPartyReturnCode

import app.api.client.ApiClientCoroutines
import app.config.AppConfig
import app.shop.common.config.account.FacebookLoginInfo

internal class IndependentThirdPartyLoginRepo {

  /**
   * Returns null if the call or its body is null.
   */
  suspend fun getThirdPartyMemberRegisterStatusWithTokenKt(phoneNumber: String): LoginThirdPartyReturnCode? {
    // shopId and buildType travel through the locals versionCode and platform, and go out as
    // shopId and appVer.
    val versionCode = AppConfig.shopId
    val platform = AppConfig.buildType
    // The phoneNumber argument is sent as accessToken.
    return ApiClientCoroutines.loginApiService.getThirdpartyMemberRegisterStatusWithTokenKt(
      shopId = versionCode,
      accessToken = phoneNumber,
      source = "AndroidApp",
      device = "Mobile",
      appVer = platform,
    )?.body()
  }

  /**
   * Sends phoneNumber as authSessionToken and the four referee values as the last four request
   * arguments.
   */
  suspend fun loginThirdPartyMemberKt(phoneNumber: String, refereeInfo: FacebookLoginInfo?): LoginReturnCode? {
    val versionCode = AppConfig.shopId
    val platform = AppConfig.buildType
    // With a null refereeInfo, all four referee values are null, so a login with no referee sends
    // nulls for them.
    val referrerId = refereeInfo?.referrerId()
    val referrerShopId = refereeInfo?.referrerShopId()
    val token = refereeInfo?.token()
    val referralCode = refereeInfo?.referralCode()
    // Source and device are fixed strings.
    return ApiClientCoroutines.loginApiService.loginThirdpartyMember(
      authSessionToken = phoneNumber,
      shopId = versionCode,
      source = "AndroidApp",
      device = "Mobile",
      appVer = platform,
      locationId = referrerId,
      locationEmployeeId = referrerShopId,
      linkClickedDate = token,
      appRefereeSourceTypeDef = referralCode,
    )?.body()
  }
}
