/*
 * Turns a token string into a request that resends the verification code under the
 * "ThirdpartyAuth" login type. It reads the country, phone, client and resend-type fields from a
 * shared LoginChecksumRepository.
 */
package app.login.checksum

import com.torlanix.data.model.login.LoginReturnCode
import io.reactivex.Flowable
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.functions.Function

class ThirdpartyVerifyTokenMapper(private val repository: LoginChecksumRepository) :
    Function<String, Flowable<LoginReturnCode>> {
    /**
     * Matches the Facebook mapper argument for argument, except for the login type string.
     */
    @Throws(Exception::class)
    override fun apply(token: String): Flowable<LoginReturnCode> {
        val repository = this.repository
        // The token is the final argument.
        return TorlaNixApiClient.resendVerifyCode(
            repository.countryCode,
            repository.countryId,
            repository.cellPhone,
            repository.clientId,
            "ThirdpartyAuth",
            repository.resendVerifyType.value,
            "AndroidApp",
            "Mobile",
            token
        )
    }
}
