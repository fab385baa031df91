/*
 * Wraps the login back end: Facebook and third-party member login through the suspending login API
 * service, and a remote-config GraphQL query for whether the Facebook and LINE login buttons are
 * shown. Both logins send the stored version code and name with fixed client and device labels.
 * They also send the FacebookLoginInfo reference fields, which are null when no info is given. The
 * button query runs on the IO dispatcher and is buffered, converted and given an error handler.
 * LoginButtonVisibilityFlow then maps it into LoginButtonVisibilityData.
 */
package app.login.main.presenter

import app.api.client.ApiClientCoroutines
import app.shop.common.config.account.FacebookLoginInfo
import app.flow.onApolloError
import app.login.ui.recaptcha.RecaptchaClient
import app.login.manager.LoginMainManager
import app.settings.AppConfigFlags
import app.ui.theme.toPythiaResponseFlow
import com.torlanix.data.model.login.LoginButtonVisibilityData
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery
import com.torlanix.graphql.api.remoteConfig.Android_remoteConfig_loginButtonVisibilityQuery.Data
import com.apollographql.apollo.coroutines.toFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

class LoginMainRepository(
    val versionCode: Int,
    val versionName: String,
    val recaptchaClient: RecaptchaClient
) {

    /**
     * The token comes from the LoginMainManager singleton, not from a parameter. The result is
     * null when the service gives no response; otherwise it is the response body.
     */
    suspend fun doFacebookLogin(facebookLoginInfo: FacebookLoginInfo?): LoginReturnCode? {
        val result: String = LoginMainManager.getInstance().fbAccessToken
        return ApiClientCoroutines.loginApiService.loginFacebookMember(
            result,
            versionCode,
            "AndroidApp",
            "Mobile",
            versionName,
            facebookLoginInfo?.loginType,
            facebookLoginInfo?.referenceId,
            facebookLoginInfo?.referenceCode,
            facebookLoginInfo?.referenceName
        )?.body()
    }

    /**
     * Sends the same request fields as doFacebookLogin, but the caller supplies the account in
     * place of the stored token.
     */
    suspend fun doThirdPartyLogin(account: String, facebookLoginInfo: FacebookLoginInfo?): LoginReturnCode? {
        return ApiClientCoroutines.loginApiService.loginThirdpartyMember(
            account,
            versionCode,
            "AndroidApp",
            "Mobile",
            versionName,
            facebookLoginInfo?.loginType,
            facebookLoginInfo?.referenceId,
            facebookLoginInfo?.referenceCode,
            facebookLoginInfo?.referenceName
        )?.body()
    }

    fun getLoginButtonVisibility(): Flow<LoginButtonVisibilityData> {
        val query = Android_remoteConfig_loginButtonVisibilityQuery(versionCode)

        // The flag only picks which client runs the query; both get the same query object built
        // from the version code.
        val call = if (AppConfigFlags.instance.isPersistedQueryEnabled) {
            // persisted queries go through their own client
            ApiClientCoroutines.bffPersistedQueryClient.query(query)
        } else {
            ApiClientCoroutines.bffClient.query(query)
        }

        // the call as a flow on the IO dispatcher
        val dispatchedFlow = call.toFlow().flowOn(Dispatchers.IO)
        // Buffers the dispatched call with the library's default capacity and overflow.
        val responseFlow = dispatchedFlow.buffer()

        val pythiaFlow = responseFlow.toPythiaResponseFlow()
        val errorHandledFlow = pythiaFlow.onApolloError(LoginButtonVisibilityErrorHandler.instance)
        return LoginButtonVisibilityFlow(
            errorHandledFlow
        )
    }

    // maps each query result to the login button flags
    class LoginButtonVisibilityFlow(private val upstream: Flow<Any?>) :
        Flow<LoginButtonVisibilityData> {

        /**
         * Collects the upstream once for each collect call and wraps the downstream collector in a
         * mapper, so every upstream value becomes one LoginButtonVisibilityData.
         */
        override suspend fun collect(collector: FlowCollector<LoginButtonVisibilityData>) {
            upstream.collect(LoginButtonVisibilityMapper(collector, this))
        }

        class LoginButtonVisibilityMapper(
            private val downstream: FlowCollector<LoginButtonVisibilityData>,
            parent: LoginButtonVisibilityFlow
        ) : FlowCollector<Any?> {

            override suspend fun emit(value: Any?) {
                // A null value, or a null at any level down to loginDisplayConfig, leaves config
                // null.
                val responseData = value as Data?
                val config = responseData?.remoteConfig?.asAndroidRemoteConfig?.loginDisplayConfig

                // Each flag falls back to false, so a missing config still emits
                // LoginButtonVisibilityData(false, false) instead of skipping the emission.
                val loginButtonVisibilityData = LoginButtonVisibilityData(
                    config?.isEnableFaceBookLogin ?: false,
                    config?.isEnableLineLogin ?: false
                )
                downstream.emit(loginButtonVisibilityData)
            }
        }
    }

    /**
     * Error callback for onApolloError, shared through one companion instance.
     */
    class LoginButtonVisibilityErrorHandler : (List<Any?>, Data?) -> Unit {
        companion object {
            val instance = LoginButtonVisibilityErrorHandler()
        }

        override fun invoke(errors: List<Any?>, data: Data?) {
            // the fallback value is created but not passed on
            LoginButtonVisibilityData(false, false)
        }
    }
}
