/*
 * An RxJava Function that turns a token into the member register-status request for one account
 * and phone number. The number is split into an ISO alpha region code and a national number. The
 * API call goes through CommonHelpers.applyFlowableTransform, and the result is cast to a Flowable
 * of LoginReturnCode.
 */
package app.login.main.presenter

import app.util3.CommonHelpers
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.data.model.login.LoginReturnCode
import io.reactivex.Flowable
import io.reactivex.functions.Function

class RegisterStatusMapper(
    private val repository: LoginMainRepository,
    private val account: String,
    private val isoAlphaRegionCode: String,
    private val nationalNumber: String
) : Function<String, Flowable<LoginReturnCode>> {

    override fun apply(token: String): Flowable<LoginReturnCode> =
        CommonHelpers.applyFlowableTransform(
            TorlaNixApiClient.instance.apiService.getTorlaNixMemberRegisterStatus(
                repository.versionCode,
                account,
                isoAlphaRegionCode,
                nationalNumber,
                "AndroidApp",
                "Mobile",
                token
            )
        ) as Flowable<LoginReturnCode>
}
