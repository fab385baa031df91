/*
 * Keeps the country, phone and mode for one forced password reset and sends the reset request with
 * them. resetPassword suspends on the coroutine login API. It passes the stored fields, the token,
 * fixed client fields and any Facebook login fields.
 */
package i.a.a.b.forcereset

import app.api.client.ApiClientCoroutines
import com.torlanix.data.model.login.LoginReturnCode
import app.shop.common.config.account.FacebookLoginInfo

class ForceResetPasswordRepository(
        val countryCode: String,
        val countryId: Int,
        val cellPhone: String,
        val mode: Int
) {

    suspend fun resetPassword(
            token: String,
            facebookLoginInfo: FacebookLoginInfo?
    ): LoginReturnCode? {
        // When facebookLoginInfo is null, all four Facebook arguments are sent as null.
        val response = ApiClientCoroutines.loginApiService.finishTorlaNixMemberResetPasswordKt(
                countryCode,
                countryId,
                cellPhone,
                token,
                mode,
                "AndroidApp",
                "Mobile",
                "2.65.0",
                facebookLoginInfo?.userId,
                facebookLoginInfo?.extraId,
                facebookLoginInfo?.accessToken,
                facebookLoginInfo?.provider
        )
        // Null when no response object came back or it carries no body.
        return response?.body()
    }


}
