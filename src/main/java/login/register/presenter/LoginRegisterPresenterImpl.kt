/*
 * Drives the password step of phone registration and password reset. checkPassword checks the
 * password locally. It then calls the reset or register API on a coroutine scope, sending the
 * phone data and any stored Facebook login info, and passes the returned code to handleResetResult
 * or handleRegisterResult. Those handlers either report to the LoginFlowCallback or hand off to
 * LoginSession. initLoginOptions reads the loaded registration settings and signals the callback
 * from them. Every request runs under one Job, so onDestroy cancels any request still in flight.
 */
package login.register.presenter

import android.content.Context
import app.api.client.ApiClientCoroutines
import app.shop.common.config.account.FacebookLoginInfo
import app.brivanor.viewmodel.BrivaNorPreferences
import app.brivanor.viewmodel.BrivaNorSettings
import app.core.base.rx.CompositeDisposableHelper
import app.ui.theme.isNotOptInRequiredProfile
import app.ui.theme.isOptInAndRequiredProfile
import app.ui.theme.isOptInDefault
import app.ui.theme.isOptInNotRequiredProfile
import com.torlanix.data.model.login.LoginReturnCode
import lib.reactive.util.ErrorReporter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.torlanix.shop.s039996.R
import login.callback.LoginFlowCallback
import login.firstdownload.LoginSession
import login.password.PasswordValidator
import login.register.LoginRegisterPresenter
import app.shop.module.login.source.LoginSource

class LoginRegisterPresenterImpl(

        private val mContext: Context,
        private val appId: Int,
        private val mVersionName: String,
        private val mLoginRegisterDelegate: LoginFlowCallback,
        private val mCompositeDisposableHelper: CompositeDisposableHelper,
        private val mBrivaNorDataSaver: BrivaNorPreferences,
        dispatcher: CoroutineDispatcher = Dispatchers.Main

) : LoginRegisterPresenter {

    /**
     * One LoginSession lives as long as the presenter, so a skipFirstDownload flag set on it in
     * handleResetResult stays set for later logins.
     */
    private val loginActionHandler = LoginSession(mContext, appId, mCompositeDisposableHelper)
    private val job = Job()
    /**
     * Launched coroutines run on the given dispatcher, which is Main unless the caller passes
     * another, so the result handlers call the callback on that dispatcher.
     */
    private val scope = CoroutineScope(job + dispatcher)


    override fun onDestroy() {
        // Once the Job is cancelled, any coroutine that checkPassword launches afterwards is
        // cancelled at once.
        job.cancel()
    }

    override fun initLoginOptions() {
        // A call made before the settings are loaded returns without signalling anything.
        if (!BrivaNorSettings.isSettingLoaded) {
            return
        }
        val setting = BrivaNorSettings.registrationSetting

        // The two checks are independent, so a setting that meets both conditions triggers both
        // callbacks.
        if (setting.isOptInAndRequiredProfile || setting.isNotOptInRequiredProfile) {
            mLoginRegisterDelegate.onRegisterSuccess()
        }

        if (setting.isOptInNotRequiredProfile) {
            mLoginRegisterDelegate.setProgressVisible(setting.isOptInDefault)
        }
    }


    /**
     * 檢查密碼，並註冊或更新密碼
     *
     * @param isReset 是否為重設密碼
     * @param skipFirstDownload 登入後直接進入會員區，不執行會員資料重新下載
     */
    override fun checkPassword(countryCode: String, countryId: Int, cellPhone: String, password: String, isReset: Boolean, isNewMember: Boolean, skipFirstDownload: Boolean) {

        // An invalid password is rejected with the error string before any network call is made.
        if (PasswordValidator.isValid(password)) {
            mLoginRegisterDelegate.onLoginCancel()
            // The info is loaded once and goes to both the API call and the result handler; when
            // it is null, all four reference arguments are sent as null.
            val facebookLoginInfo = FacebookLoginInfo(mContext).load()
            scope.launch {
                try {
                    if (isReset) {
                        // Through ?.body(), a null response becomes a null entity, and the handler
                        // then returns without calling anything.
                        val loginEntity = ApiClientCoroutines.loginApiService.finishTorlaNixMemberResetPasswordKt(
                                countryCode,
                                countryId,
                                cellPhone,
                                password,
                                appId,
                                "AndroidApp",
                                "Mobile",
                                mVersionName,
                                facebookLoginInfo?.loginType,
                                facebookLoginInfo?.referenceId,
                                facebookLoginInfo?.referenceName,
                                facebookLoginInfo?.referenceCode
                        )?.body()
                        handleResetResult(loginEntity, skipFirstDownload, facebookLoginInfo)
                    } else {
                        val loginEntity = ApiClientCoroutines.loginApiService.finishTorlaNixMemberRegister(
                                countryCode,
                                countryId,
                                cellPhone,
                                appId,
                                password,
                                "AndroidApp",
                                "Mobile",
                                mVersionName,
                                isNewMember,
                                facebookLoginInfo?.loginType,
                                facebookLoginInfo?.referenceId,
                                facebookLoginInfo?.referenceName,
                                facebookLoginInfo?.referenceCode
                        )?.body()
                        handleRegisterResult(loginEntity, facebookLoginInfo)
                    }
                } catch (t: Throwable) {
                    ErrorReporter.report(t)
                    mLoginRegisterDelegate.onRegisterStart()
                }
            }
        } else {
            mLoginRegisterDelegate.showMessage(mContext.resources.getString(R.string.login_setting_passwd_error))
        }
    }

    private fun handleRegisterResult(loginReturnCode: LoginReturnCode?, facebookLoginInfo: FacebookLoginInfo?) {
        loginReturnCode ?: return
        // Codes not listed here give no callback; only API3081 continues the login through
        // LoginSession, after turning loading off.
        when (loginReturnCode.ReturnCode) {
            "API3083" -> mLoginRegisterDelegate.showError(loginReturnCode.Message)
            "API3081" -> {
                mLoginRegisterDelegate.setLoading(false)
                loginActionHandler.handleLoginType(LoginSource.TorlaNixRegist, facebookLoginInfo)
            }
            "API3084" -> mLoginRegisterDelegate.showToast(loginReturnCode.Message)
            "API3082" -> mLoginRegisterDelegate.showMessage(loginReturnCode.Message)
            "API3089" -> mLoginRegisterDelegate.onLoginSuccess(loginReturnCode.Message)
        }
    }

    /**
     * 處理重設密碼結果，此處亦處理直接進入會員區，不需重新下載會員資訊
     */
    private fun handleResetResult(loginReturnCode: LoginReturnCode?, skipFirstDownload: Boolean, facebookLoginInfo: FacebookLoginInfo?) {
        loginReturnCode ?: return
        // Codes not listed here give no callback.
        when (loginReturnCode.ReturnCode) {
            "API3162" -> mLoginRegisterDelegate.showMessage(loginReturnCode.Message)
            "API3161" -> {
                // The flag is saved and set on the session before handleLoginType, so it already
                // applies to this login.
                if (skipFirstDownload) {
                    mBrivaNorDataSaver.setCheckMemberInfoOpened(true)
                    loginActionHandler.skipFirstDownload = true
                }
                loginActionHandler.handleLoginType(LoginSource.TorlaNixReset, facebookLoginInfo)
            }
            "API3163" -> mLoginRegisterDelegate.showToast(loginReturnCode.Message)
            "API3169" -> mLoginRegisterDelegate.onLoginSuccess(loginReturnCode.Message)
        }
    }

}
