/*
 * Rx mapping function that turns a recaptcha token into a phone-verification request. The request
 * carries the repo's country, phone and site values along with fixed platform strings.
 */
package login.password.presenter

import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class RecaptchaTokenMapper(
    private val repo: LoginPasswordRepo
) : Function<String, Flowable<LoginReturnCode>> {

    override fun apply(token: String): Flowable<LoginReturnCode> {
        // Each call builds a new request Flowable with the token placed last in the argument list.
        return TorlaNixApiClient.requestPhoneVerify(
                repo.countryCode,
                repo.countryId,
                repo.cellPhone,
                repo.siteId,
                "AndroidApp",
                "Mobile",
                token
        )
    }

}
