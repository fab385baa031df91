/*
 * Runs the password-login screen logic and reports every outcome through the delegate. login sends
 * the password through the repo inside a coroutine and maps the returned code to a delegate call.
 * requestPhoneVerify fetches a recaptcha token and posts the verification request through
 * RecaptchaTokenMapper. Some of its codes then go on to checkPhoneVerifyStatus, which can navigate
 * to password reset. The flags isSmsFlow and isRecaptchaForced are set by those entry points and
 * read when navigating. Rx subscriptions go into the shared composite disposable, while coroutines
 * run under job, which only cleanUp cancels.
 */
package login.password.presenter

import androidx.annotation.VisibleForTesting
import app.shop.common.config.account.FacebookLoginInfo
import app.login.manager.LoginMainManager
import app.shop.module.login.source.LoginSource
import app.core.base.rx.CompositeDisposableHelper
import app.util3.CommonHelpers
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import login.firstdownload.LoginSession

/**
 * The dispatcher defaults to Main, so delegate calls made inside launched coroutines run on the
 * main thread. A caller can pass another dispatcher.
 */
internal class LoginPasswordPresenterImpl(
    private val mAfterLoginHelper: LoginSession,
    private val mLoginPasswordDelegate: LoginPasswordDelegate,
    private val repo: LoginPasswordRepo,
    private val mCompositeDisposableHelper: CompositeDisposableHelper,
    private val loginManager: LoginMainManager,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : LoginPasswordPresenter {

    /**
     * These three values are read from the repo on every access rather than stored here.
     */
    override val countryCode: String
        get() = repo.countryCode

    override val countryId: Int
        get() = repo.countryId

    override val cellPhone: String
        get() = repo.cellPhone

    /**
     * Parent of every coroutine started by login. Once cleanUp cancels it, coroutines launched
     * later in scope are cancelled straight away.
     */
    private val job = Job()
    private val scope = CoroutineScope(dispatcher + job)

    /**
     * Set to true by requestPhoneVerify and to false by login, then passed to
     * navigateToResetPassword.
     */
    private var isSmsFlow = false
    /**
     * Only ever set to true (on API3154) in this class, so it stays true for the rest of the
     * presenter's life.
     */
    private var isRecaptchaForced = false

    override fun requestPhoneVerify() {
        mLoginPasswordDelegate.showLoading()
        isSmsFlow = true
        // Tells any registered flow listener that the current flow is cancelled before the SMS
        // flow starts. With no listener, the safe call does nothing.
        loginManager.loginFlowListener?.onFlowCancel()

        // flatMap turns each emitted token into one phone-verification request built by
        // RecaptchaTokenMapper.
        val recaptchaTokenMapper = repo.recaptchaClient.getToken()
                .flatMap(RecaptchaTokenMapper(repo))

        val disposable = recaptchaTokenMapper
                .subscribeWith(CommonHelpers.createObserver { returnCode: LoginReturnCode ->
                    when (returnCode.ReturnCode) {
                        "API3151" -> {
                            checkPhoneVerifyStatus()
                        }
                        "API3001" -> {
                            checkPhoneVerifyStatus()
                        }
                        "API3152" -> {
                            // no action for this code
                        }
                        "API3154" -> {
                            // Must be set before checkPhoneVerifyStatus, because that method reads
                            // the flag when it navigates.
                            isRecaptchaForced = true
                            checkPhoneVerifyStatus()
                        }
                        "API3159" -> {
                            mLoginPasswordDelegate.hideLoading()
                            mLoginPasswordDelegate.showErrorDialog(returnCode.Message)
                        }
                        "API3155" -> {
                            mLoginPasswordDelegate.hideLoading()
                            mLoginPasswordDelegate.showErrorDialog(returnCode.Message)
                        }
                    }
                })
        // Added to the shared composite, so whoever owns the helper controls disposal of this
        // subscription.
        mCompositeDisposableHelper.compositeDisposable.add(disposable)
    }

    @VisibleForTesting
    fun checkPhoneVerifyStatus() {
        // Queries the dial-verify status with the literal "ResetPassword". Loading is hidden for
        // every returned code before branching.
        val disposable = TorlaNixApiClient.getPhoneDialVerifyStatus("ResetPassword")
                .subscribeWith(CommonHelpers.createObserver { returnCode: LoginReturnCode ->
                    mLoginPasswordDelegate.hideLoading()
                    // API3041 and API3042 both navigate with returnCode.Data and the current two
                    // flags. API3049 shows the message instead.
                    when (returnCode.ReturnCode) {
                        "API3041" -> {
                            mLoginPasswordDelegate.navigateToResetPassword(
                                    returnCode.Data,
                                    isSmsFlow,
                                    isRecaptchaForced
                            )
                        }
                        "API3042" -> {
                            mLoginPasswordDelegate.navigateToResetPassword(
                                    returnCode.Data,
                                    isSmsFlow,
                                    isRecaptchaForced
                            )
                        }
                        "API3049" -> {
                            mLoginPasswordDelegate.showErrorDialog(returnCode.Message)
                        }
                    }
                })
        mCompositeDisposableHelper.compositeDisposable.add(disposable)
    }

    override fun cleanUp() {
        // Cancels only the coroutine job. Rx subscriptions are left to the composite disposable
        // helper.
        job.cancel()
    }

    override fun login(password: String, loginInfo: FacebookLoginInfo?) {
        mLoginPasswordDelegate.showLoading()
        // Clears the SMS flag that an earlier requestPhoneVerify may have set.
        isSmsFlow = false
        val hasProvidedPassword = !CommonHelpers.isEmptyString(password)
        // An empty password makes no network call: the spinner is hidden and the hint dialog
        // shown.
        if (!hasProvidedPassword) {
            mLoginPasswordDelegate.hideLoading()
            mLoginPasswordDelegate.showPasswordHintDialog()
        } else {
            scope.launch {
                try {
                    // A null body ends the coroutine after hiding the loading indicator.
                    val returnData = repo.loginTorlaNixMember(password, loginInfo) ?: run {
                        mLoginPasswordDelegate.hideLoading()
                        return@launch
                    }

                    // API3024 navigates to forced reset without hiding loading. API3091 keeps
                    // loading visible and passes the same loginInfo to the session handler with
                    // the TorlaNixLogin source. API3092 reports an input error. API3099 and
                    // API3155 show an error dialog. Unlisted codes do nothing.
                    when (returnData.ReturnCode) {
                        "API3024" -> {
                            mLoginPasswordDelegate.navigateToForceResetPassword()
                        }
                        "API3091" -> {
                            mLoginPasswordDelegate.showLoading()
                            mAfterLoginHelper.handleLoginType(LoginSource.TorlaNixLogin, loginInfo)
                        }
                        "API3092" -> {
                            val errorMessage = returnData.Message
                            mLoginPasswordDelegate.hideLoading()
                            mLoginPasswordDelegate.reportInputError(errorMessage)
                        }
                        "API3099" -> {
                            val errorMessage = returnData.Message
                            mLoginPasswordDelegate.hideLoading()
                            mLoginPasswordDelegate.showErrorDialog(errorMessage)
                        }
                        "API3155" -> {
                            val errorMessage = returnData.Message
                            mLoginPasswordDelegate.hideLoading()
                            mLoginPasswordDelegate.showErrorDialog(errorMessage)
                        }
                    }
                } catch (error: Throwable) {
                    // Any throwable from the token or login call ends here: loading is hidden and
                    // the error is only logged, with nothing shown to the user.
                    mLoginPasswordDelegate.hideLoading()
                    CommonHelpers.logException(error)
                }
            }
        }
    }

    override fun onVerifyFailed(errorCode: Int, errorMessage: String) {
        mLoginPasswordDelegate.hideLoading()

        // five or more failed attempts show the over-limits dialog
        if (errorCode >= 5) {
            // For example, errorCode 5 or 7 shows the over-limits dialog, while 4 shows
            // errorMessage through showMessageDialog.
            mLoginPasswordDelegate.showOverLimitsDialog()
        } else {
            mLoginPasswordDelegate.showMessageDialog(errorMessage)
        }
    }
}
