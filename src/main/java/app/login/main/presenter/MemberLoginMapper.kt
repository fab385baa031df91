package app.login.main.presenter

import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.functions.Function

/**
 * Logs in with account, nation code and OTP, attaching the token emitted upstream.
 */
class MemberLoginMapper(
    private val repository: LoginMainRepository,
    private val account: String,
    private val nationCode: Int,
    private val otp: String
) : Function<String, Any?> {

    /**
     * The result is returned unwrapped, unlike the register status mapper.
     */
    override fun apply(token: String): Any? =
        TorlaNixApiClient.loginTorlaNixMember(
            account,
            nationCode,
            otp,
            repository.versionCode,
            "AndroidApp",
            "Mobile",
            token
        )
}
