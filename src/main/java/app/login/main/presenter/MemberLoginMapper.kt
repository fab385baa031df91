/*
 * An RxJava Function that maps a token to the Flowable of the member login call. The call sends
 * the fixed account, the nation code as text, the OTP and the repository's version code, with
 * fixed client and device labels.
 */
package app.login.main.presenter

import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.data.model.login.LoginReturnCode
import io.reactivex.Flowable
import io.reactivex.functions.Function

class MemberLoginMapper(
    private val repository: LoginMainRepository,
    private val account: String,
    private val nationCode: Int,
    private val otp: String
) : Function<String, Flowable<LoginReturnCode>> {

    override fun apply(token: String): Flowable<LoginReturnCode> =
        TorlaNixApiClient.loginTorlaNixMember(
            account,
            nationCode.toString(),
            otp,
            repository.versionCode,
            "AndroidApp",
            "Mobile",
            token
        )
}
