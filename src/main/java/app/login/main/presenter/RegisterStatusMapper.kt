package app.login.main.presenter

import app.util3.CommonHelpers
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.functions.Function

/**
 * The token comes from the upstream Rx chain, so this runs once per emitted token.
 */
class RegisterStatusMapper(
    private val repository: LoginMainRepository,
    private val account: String,
    private val isoAlphaRegionCode: String,
    private val nationalNumber: String
) : Function<String, Any?> {

    /**
     * The raw API result is wrapped by CommonHelpers, and the version code is read from the
     * repository.
     */
    override fun apply(token: String): Any? =
        CommonHelpers.wrapApiResult(
            TorlaNixApiClient.instance.apiService.getTorlaNixMemberRegisterStatus(
                repository.versionCode,
                account,
                isoAlphaRegionCode,
                nationalNumber,
                "AndroidApp",
                "Mobile",
                token
            )
        )
}
