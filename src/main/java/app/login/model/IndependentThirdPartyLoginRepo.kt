package app.login.model

import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.data.model.login.LoginThirdPartyReturnCode

import app.api.client.ApiClientCoroutines
import app.config.AppConfig
import app.shop.common.config.account.FacebookLoginInfo

internal class IndependentThirdPartyLoginRepo {

  /**
   * Sends the app version code as shopCode; returns null if the call or its body is null.
   */
  suspend fun getThirdPartyMemberRegisterStatusWithTokenKt(phoneNumber: String): LoginThirdPartyReturnCode? {
    val versionCode = AppConfig.versionCode
    val platform = AppConfig.buildType
    return ApiClientCoroutines.loginApiService.getThirdpartyMemberRegisterStatusWithTokenKt(
      shopCode = versionCode,
      phoneNumber = phoneNumber,
      client = "AndroidApp",
      layout = "Mobile",
      platform = platform,
    )?.body()
  }

  suspend fun loginThirdPartyMemberKt(phoneNumber: String, refereeInfo: FacebookLoginInfo?): LoginReturnCode? {
    val versionCode = AppConfig.versionCode
    val platform = AppConfig.buildType
    // With a null refereeInfo all referral fields are sent as null.
    val referrerId = refereeInfo?.referrerId()
    val referrerShopId = refereeInfo?.referrerShopId()
    val token = refereeInfo?.token()
    val referralCode = refereeInfo?.referralCode()
    // The version code goes out as shopId here; client and layout are fixed strings.
    return ApiClientCoroutines.loginApiService.loginThirdpartyMember(
      phone = phoneNumber,
      shopId = versionCode,
      client = "AndroidApp",
      layout = "Mobile",
      platform = platform,
      referrerId = referrerId,
      referrerShopId = referrerShopId,
      token = token,
      referralCode = referralCode,
    )?.body()
  }
}
