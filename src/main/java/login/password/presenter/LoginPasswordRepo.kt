/*
 * Holds the country, phone and site values for the login screen and performs the password-login
 * request. It suspends for a recaptcha token, gathers the app version and optional Facebook
 * fields, then calls the coroutine login API. The result is the response body, or null.
 */
package login.password.presenter

import app.api.client.ApiClientCoroutines
import app.shop.common.config.account.FacebookLoginInfo
import app.login.manager.LoginMainManager
import app.login.ui.recaptcha.RecaptchaClient
import com.torlanix.data.model.login.LoginReturnCode

class LoginPasswordRepo(
    val siteId: Int,
    val countryCode: String,
    val countryId: Int,
    val cellPhone: String,
    val recaptchaClient: RecaptchaClient
) {

    suspend fun loginTorlaNixMember(
        password: String,
        loginInfo: FacebookLoginInfo?
    ): LoginReturnCode? {
        // Any exception thrown while awaiting the token propagates to the caller, where login's
        // catch handles it.
        val token = recaptchaClient.awaitToken()
        val appVersion = LoginMainManager.getInstance().appVersionName
        // When loginInfo is null, all four Facebook-related values are sent as null.
        val loginType = loginInfo?.loginType
        val loginSubType = loginInfo?.loginSubType
        val fbUserId = loginInfo?.facebookUserId
        val fbAppToken = loginInfo?.facebookAccessToken

        val response = ApiClientCoroutines.loginApiService.loginTorlaNixMember(
                countryCode,
                countryId,
                cellPhone,
                siteId,
                password,
                "AndroidApp",
                "Mobile",
                appVersion,
                token,
                loginType,
                loginSubType,
                fbUserId,
                fbAppToken
        )

        // A null response, or a response without a body, returns null, which login treats as "hide
        // loading and stop".
        return response?.body()
    }

}
