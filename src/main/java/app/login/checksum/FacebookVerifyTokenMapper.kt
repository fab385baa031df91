/*
 * Turns a token string into a request that resends the verification code under the "Facebook"
 * login type. It reads the country, phone, client and resend-type fields from a shared
 * LoginChecksumRepository.
 */
package app.login.checksum

import com.torlanix.data.model.login.LoginReturnCode
import io.reactivex.Flowable
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.functions.Function

class FacebookVerifyTokenMapper(private val repository: LoginChecksumRepository) :
    Function<String, Flowable<LoginReturnCode>> {
    /**
     * As an RxJava Function, this can serve as a mapping step, and it builds a new Flowable on
     * each call.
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
            "Facebook",
            repository.resendVerifyType.value,
            "AndroidApp",
            "Mobile",
            token
        )
    }
}
