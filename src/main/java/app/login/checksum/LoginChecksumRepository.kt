/*
 * Holds the phone, client and verification settings used to check a login code, and sends the
 * calls that confirm or resend a code with them. The three suspend confirm methods call
 * ApiClientCoroutines and return the response body, or null when the response or its body is null.
 * The voice resend calls TorlaNixApiClient and returns a Flowable. The token mapper classes read
 * these same fields to build their resend requests.
 */
package app.login.checksum

import app.api.client.ApiClientCoroutines
import app.shop.common.config.account.FacebookLoginInfo
import app.login.checksum.LoginPage.VerifyType
import app.login.manager.LoginMainManager
import app.login.ui.recaptcha.RecaptchaClient
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable

/**
 * Every field is a val fixed at construction. verifyType goes out when confirming a normal code,
 * and resendVerifyType goes out on every resend.
 */
class LoginChecksumRepository(
    val clientId: Int,
    val mVersionName: String,
    val countryCode: String,
    val countryId: Int,
    val cellPhone: String,
    val thirdPartyToken: String,
    val verifyType: VerifyType,
    val resendVerifyType: VerifyType,
    val useRecaptcha: Boolean,
    val recaptchaClient: RecaptchaClient
) {

    /**
     * Sends the Facebook access token held by the LoginMainManager singleton, not thirdPartyToken.
     * When fbInfo is null, its four reference fields are sent as null.
     */
    suspend fun confirmFacebookVerifyCode(
        verifyCode: String,
        fbInfo: FacebookLoginInfo?
    ): LoginReturnCode? {
        return ApiClientCoroutines.loginApiService
            .confirmFacebookMemberVerifyCode(
                countryCode,
                countryId,
                cellPhone,
                clientId,
                verifyCode,
                LoginMainManager.getInstance().fbAccessToken,
                "AndroidApp",
                "Mobile",
                mVersionName,
                useRecaptcha,
                fbInfo?.typeId,
                fbInfo?.referenceId,
                fbInfo?.referenceName,
                fbInfo?.referenceCode
            )
            ?.body()
    }

    /**
     * Unlike the other two confirm methods, this sends verifyType and omits the version name, the
     * useRecaptcha flag and the reference fields.
     */
    suspend fun confirmNormalVerifyCode(verifyCode: String): LoginReturnCode? {
        // The recaptcha token is fetched before the request is sent
        return ApiClientCoroutines.loginApiService
            .confirmTorlaNixMemberVerifyCode(
                countryCode,
                countryId,
                cellPhone,
                clientId,
                verifyCode,
                verifyType.value,
                "AndroidApp",
                "Mobile",
                recaptchaClient.fetchToken()
            )
            ?.body()
    }

    /**
     * Sends thirdPartyToken ahead of the verify code. The reference fields follow the same null
     * rule as the Facebook confirm.
     */
    suspend fun confirmThirdPartyVerifyCode(
        verifyCode: String,
        fbInfo: FacebookLoginInfo?
    ): LoginReturnCode? {
        return ApiClientCoroutines.loginApiService
            .confirmThirdpartyMemberVerifyCode(
                countryCode,
                countryId,
                cellPhone,
                clientId,
                thirdPartyToken,
                verifyCode,
                "AndroidApp",
                "Mobile",
                mVersionName,
                useRecaptcha,
                fbInfo?.typeId,
                fbInfo?.referenceId,
                fbInfo?.referenceName,
                fbInfo?.referenceCode
            )
            ?.body()
    }

    /**
     * The caller supplies the login type here, whereas the token mappers fix it. No token is sent.
     */
    fun resendVerifyCodeUseVoice(loginType: String): Flowable<LoginReturnCode> {
        return TorlaNixApiClient.resendVerifyCodeUseVoice(
            countryCode,
            countryId,
            cellPhone,
            clientId,
            loginType,
            resendVerifyType.value
        )
    }
}
