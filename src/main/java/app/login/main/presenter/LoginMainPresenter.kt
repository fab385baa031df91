/*
 * Drives the login screen: it reads the phone number input, calls the member, registration and
 * layout endpoints of TorlaNixApiClient, and turns each returned code into a navigation, dialog or
 * message on LoginView. Rx requests are added to the shared composite disposable held by
 * disposableHelper. Coroutine work runs in coroutineScope, and onStart cancels its children.
 * onLoad fetches the registration toggle, the login button state, third-party auth info when that
 * feature is on, and a banner. onResume wires the phone confirmation listener and then triggers
 * confirmation. The shop and Facebook login paths chain into ThirdPartyLoginCoroutine or
 * repo.doFacebookLogin.
 */
package app.login.main.presenter

import app.login.checksum.LoginPage
import i.a.a.b.countrycode.PhoneNumberInputPresenter
import i.a.a.b.countrycode.PhoneNumberInputPresenterImpl
import login.firstdownload.LoginSession
import app.login.manager.LoginFlowManager
import app.login.manager.LoginMainManager
import app.shop.module.login.source.LoginSource
import app.brivanor.viewmodel.BrivaNorSettings
import app.config.AppConfig
import app.shop.common.config.account.FacebookLoginInfo
import app.config.data.FeatureModule
import app.core.base.rx.CompositeDisposableHelper
import lib.reactive.util.ErrorReporter
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.retrofit.TorlaNixApiClient
import app.util3.CommonHelpers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Response handlers get the presenter itself as `this`, so they can reach view, repo and the other
 * collaborators passed in here; dispatcher defaults to Main, so coroutine bodies touch the view on
 * that dispatcher unless a caller passes another one.
 */
class LoginMainPresenter(
        val disposableHelper: CompositeDisposableHelper,
        val repo: LoginMainRepository,
        val phoneNumberPresenter: PhoneNumberInputPresenter,
        val view: LoginView,
        val afterLoginHelper: LoginSession,
        dispatcher: CoroutineDispatcher = Dispatchers.Main
) : LoginPresenter {

    /**
     * Read in the empty-token branch of loginWithShopAccount as a page to open, and passed as the
     * link for the dialog shown on the API3243 response; when it is null, the empty-token branch
     * opens nothing.
     */
    var lastAccount: String? = null

    /**
     * Parent of every coroutine started in coroutineScope; only its children are cancelled, so the
     * job stays active and the scope can launch again afterwards.
     */
    val job = Job()

    /**
     * Combining the dispatcher with job gives one scope whose launches can all be cancelled
     * together through job.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(dispatcher.plus(job))

    override fun onStart() {
        // Stops coroutines launched earlier, such as ThirdPartyLoginCoroutine,
        // LoginButtonVisibilityCoroutine and the Facebook login launch; Rx subscriptions in the
        // composite disposable are left running.
        job.cancelChildren()
    }

    override fun onRetry() {
        // Takes whatever the phone input holds right now, so the password screen opens with the
        // latest edits.
        val phoneNumber = phoneNumberPresenter.phoneNumber
        val countryId = phoneNumberPresenter.countryId
        val countryCode = phoneNumberPresenter.countryCode
        view.navigateToPasswordLogin(countryCode, countryId, phoneNumber)
    }

    override fun onCancel() {
        view.hideProgress()
        // The shared login state is reset before the registration request, so handlers of the
        // response see a fresh state.
        LoginMainManager.getInstance().loginState.reset()

        val cellPhone = phoneNumberPresenter.phoneNumber
        val countryCode = phoneNumberPresenter.countryCode
        val countryId = phoneNumberPresenter.countryId
        // repo.versionCode is passed as the shop id in every request of this class.
        val shopId = repo.versionCode

        // The string argument is passed along with the Flowable to applyFlowableTransformChecked.
        val disposable = CommonHelpers.applyFlowableTransformChecked(
                TorlaNixApiClient
                        .instance
                        .interfaceMember
                        .createTorlaNixMemberRegisterRequest(countryCode, countryId, cellPhone, shopId),
                "TorlaNixApiClient.createNi…         shopId\n        )"
        )
                .doOnNext { view.showProgress() }
                .subscribeWith(ErrorReporter.createSubscriber { loginReturnCode ->

                    when (loginReturnCode.ReturnCode) {
                        "API3031" -> {
                            // Only this branch marks BrivaNor settings as loaded before moving on;
                            // the API3034 branch navigates without touching the flag.
                            BrivaNorSettings.isSettingLoaded = true
                            // Same navigation as API3034 except the sixth argument, false here and
                            // true there. Any return code not listed in this when is ignored.
                            view.navigateToVerifyCode(
                                    countryCode,
                                    countryId,
                                    cellPhone,
                                    LoginPage.VerifyType.Register,
                                    false,
                                    false,
                                    "",
                                    false)
                        }
                        "API3032" -> {
                            phoneNumberPresenter.showMessage(loginReturnCode.Message)
                        }
                        "API3033" -> {
                            view.showErrorDialog(loginReturnCode.Message)
                        }
                        "API3034" -> {
                            view.navigateToVerifyCode(
                                    countryCode,
                                    countryId,
                                    cellPhone,
                                    LoginPage.VerifyType.Register,
                                    false,
                                    true,
                                    "",
                                    false)
                        }
                        "API3039" -> { view.showMessageDialog(loginReturnCode.Message) }
                    }

                })

        // Adding it to the shared composite lets the request be disposed together with every other
        // request of this presenter.
        disposableHelper.compositeDisposable.add(disposable)
    }

    override fun loginWithShopAccount(loginInfo: FacebookLoginInfo) {
        // Tracking and flow state are cleared before the token check, so they are reset even when
        // no request is sent.
        view.resetTracking()
        LoginFlowManager.getInstance().clear()
        val portalLogin = LoginMainManager.getInstance()
        val accessToken = portalLogin.accessToken

        // With no access token there is no request at all: the page in lastAccount is opened, if
        // there is one, and the method returns.
        if (accessToken.isEmpty()) {
            lastAccount?.let { url->
                view.navigateToThirdPartyWebPage(url)
            }

            return
        }

        // Progress is hidden before the request starts; showProgress is called in doOnNext, which
        // runs before the handler for each response.
        view.hideProgress()

        val shopId = repo.versionCode
        val versionName = repo.versionName

        val disposable = CommonHelpers.applyFlowableTransformChecked(
                TorlaNixApiClient
                        .instance
                        .interfaceMember
                        .getThirdpartyMemberRegisterStatusWithToken(
                                shopId,
                                accessToken,
                                "AndroidApp",
                                "Mobile",
                                versionName),
                "TorlaNixApiClient.getThird…    versionName\n        )"
        )
                .doOnNext { view.showProgress() }
                .subscribeWith(ErrorReporter.createSubscriber { data ->
                    when (data.returnCode) {
                        "API3241" -> {

                            // A missing payload counts as not newly registered, so the finish
                            // tracking below is skipped.
                            LoginFlowManager.getInstance().isNewRegistered =
                                    data.data?.isThirdPartyNewRegistered ?: false

                            if (LoginFlowManager.getInstance().isNewRegistered) {
                                view.trackShopAccountFinish()
                            }

                            // With no payload nothing follows; a null token is sent on as an empty
                            // string.
                            data.data?.let {
                                val token = it.token ?: ""

                                view.hideProgress()

                                    // `this` inside the subscriber lambda is still the presenter,
                                    // because the lambda has no receiver.
                                    ThirdPartyLoginCoroutine(
                                        true,
                                        this,
                                        token,
                                        loginInfo
                                    ).start(coroutineScope)
                            }
                        }
                        "API3242" -> {

                            data.data?.let {
                                BrivaNorSettings.isSettingLoaded = true
                                // A null token is passed as an empty string.
                                view.navigateToPhoneVerify(it.token ?: "")
                            }
                        }
                        "API3243" -> {
                            val message = data.message
                            view.showDialogWithLink(message, lastAccount)

                            val portalLogin = LoginMainManager.getInstance()
                            // Clearing the token makes the next call of loginWithShopAccount take
                            // the early empty-token branch.
                            portalLogin.accessToken = ""
                        }
                        "API3249" -> {
                            val message = data.message
                            view.showMessageDialog(message)
                        }
                        else -> {

                        }
                    }

                })

        disposableHelper.compositeDisposable.add(disposable)
    }

    override fun onThirdPartyLogin(token: String, loginInfo: FacebookLoginInfo) {
        // Progress is hidden before the request, and doOnNext shows it again when a response
        // arrives.
        view.hideProgress()

        val shopId = repo.versionCode

        val disposable = CommonHelpers.applyFlowableTransformChecked(
                TorlaNixApiClient
                        .instance
                        .interfaceMember
                        .getFacebookMemberRegisterStatus(token, shopId),
                "TorlaNixApiClient.getFaceb…sterStatus(token, shopId)"
        )
                .doOnNext { view.showProgress() }
                .subscribeWith(ErrorReporter.createSubscriber { loginReturnCode: LoginReturnCode ->

                    when (loginReturnCode.ReturnCode) {
                        "API3101" -> {

                            view.hideProgress()

                            // The coroutine runs in coroutineScope, so onStart cancels it if it is
                            // still running.
                            coroutineScope.launch {
                                    try {
                                        val data = repo.doFacebookLogin(loginInfo)
                                        // A null result matches neither code and does nothing;
                                        // comparing with a non-null literal first means
                                        // data.Message below is read only when data is non-null.
                                        if ("API3141" == data?.ReturnCode) {
                                            afterLoginHelper.handleLoginType(
                                                LoginSource.FacebookLogin,
                                                loginInfo
                                            )
                                        } else if ("API3149" == data?.ReturnCode) {
                                            view.showProgress()
                                            view.showMessageDialog(data.Message)
                                        }
                                    } catch (e: Throwable) {
                                        // Any throwable from the Facebook login goes to
                                        // ErrorReporter instead of leaving the coroutine.
                                        ErrorReporter.handleError(e)
                                    }
                                }
                        }
                        "API3102" -> {
                            // The two navigations differ only in the verify type, and only the
                            // API3103 branch marks settings as loaded.
                            view.navigateToFbRegister(LoginPage.VerifyType.CellPhoneVerify)
                        }
                        "API3103" -> {
                            BrivaNorSettings.isSettingLoaded = true
                            view.navigateToFbRegister(LoginPage.VerifyType.Register)
                        }
                        "API3109" -> {
                            view.showMessageDialog(loginReturnCode.Message)
                        }
                    }
                })
        disposableHelper.compositeDisposable.add(disposable)
    }

    override fun onLoad() {
        val shopId = repo.versionCode

        val disposable =
                CommonHelpers.applyFlowableTransformChecked(
                        TorlaNixApiClient.instance.registrationSettingToggle.getRegistrationSettingToggle(shopId),
                        "TorlaNixApiClient.getRegis…tionSettingToggle(shopId)"
                )
                        .subscribeWith(ErrorReporter.createSubscriber(RegistrationToggleHandler(this)))
        // The toggle response is handled by RegistrationToggleHandler, which is given this
        // presenter.
        disposableHelper.compositeDisposable.add(disposable)

        // The button state is computed in a coroutine, so onStart can cancel it.
        LoginButtonVisibilityCoroutine(true, this).start(coroutineScope)

        val needLoadThirdCertificate = AppConfig.instance.isFeatureEnabled(FeatureModule.LocationMember)

        // Third-party auth info is requested only when the LocationMember feature is enabled;
        // otherwise ThirdPartyAuthInfoHandler is never called.
        if (needLoadThirdCertificate) {
            val shopId = repo.versionCode

            val disposable =
                    CommonHelpers.applyFlowableTransformChecked(
                            TorlaNixApiClient
                                    .instance
                                    .interfaceMember
                                    .getShopThirdpartyAuthInfo(shopId, "Mobile"),
                            "TorlaNixApiClient.getShopT…stant.ANDROID_APP_DEVICE)"
                    )
                            .subscribeWith(ErrorReporter.createSubscriber(ThirdPartyAuthInfoHandler(this)))
            disposableHelper.compositeDisposable.add(disposable)
        }

        // Layout template config id that picks the login banner.
        val configId = "SpLoginAdMobile__"

        val bannerDisposable =
                TorlaNixApiClient
                        .getLayoutTemplateData(repo.versionCode, configId)
                        .subscribeWith(ErrorReporter.createSubscriber {
                            // Only the first template is shown; an empty list shows no banner.
                            if (it.isNotEmpty()) {
                                view.showBanner(it[0])
                            }
                        })
        disposableHelper.compositeDisposable.add(bannerDisposable)
    }

    override fun onResume() {
        // Each onResume installs a new listener, and it replaces any listener set on an earlier
        // resume.
        phoneNumberPresenter.setOnConfirmListener(object : PhoneNumberInputPresenterImpl.OnPhoneNumberConfirmedListener {
            override fun onConfirmed(countryProfile: CountryProfile, phoneNumber: String) {
                view.trackPhoneLoginStart()
                // The location listener is optional, so with none set this call is skipped.
                LoginFlowManager.getInstance().locationActionListener?.onLocationError()
                view.hideProgress()

                val countryCode = countryProfile.countryCode
                val countryProfileId = countryProfile.id.toString()
                val cellPhone = phoneNumber

                // A recaptcha token is fetched first and passed to RegisterStatusMapper, which
                // turns it into the register status request; doFinally runs on completion, error
                // or disposal.
                val disposable = repo.recaptchaClient.getToken()
                        .flatMap (RegisterStatusMapper(repo, countryCode, countryProfileId, cellPhone))
                        .doFinally { view.showProgress() }
                        .subscribeWith(ErrorReporter.createSubscriber { loginReturnCode ->
                            when (loginReturnCode.ReturnCode) {
                                "API3001" -> {

                                    // The member login takes its country and number from the phone
                                    // input as it is now, not from the confirmed countryProfile,
                                    // and it fetches a second recaptcha token.
                                    // ThirdPartyLoginDoneAction runs when that chain ends, and
                                    // LoginReturnCodeHandler handles its result.
                                    val disposable = phoneNumberPresenter.phoneNumber.let { phoneNumber ->
                                        val countryCode = phoneNumberPresenter.countryCode
                                        val countryId = phoneNumberPresenter.countryId

                                        view.hideProgress()

                                        repo.recaptchaClient.getToken()
                                                .flatMap(MemberLoginMapper(repo, countryCode, countryId, phoneNumber))
                                                .doFinally(ThirdPartyLoginDoneAction(this@LoginMainPresenter))
                                                .subscribeWith(ErrorReporter.createSubscriber(LoginReturnCodeHandler(this@LoginMainPresenter, countryCode, countryId, phoneNumber)))
                                    }

                                    // The inner request is added to the same composite as the
                                    // outer one.
                                    disposableHelper.compositeDisposable.add(disposable)
                                }
                                "API3021" -> {
                                    // Cleared only when the settings have not been updated yet;
                                    // otherwise the loaded flag keeps its value.
                                    if(!BrivaNorSettings.isSettingUpdated) {
                                        BrivaNorSettings.isSettingLoaded = false
                                    }
                                    // countryProfile.id is passed as it is here, while the
                                    // register request above gets it as a string.
                                    view.navigateToPasswordLogin(
                                            countryProfile.countryCode,
                                            countryProfile.id,
                                            phoneNumber)
                                }
                                "API3022" -> {
                                    // API3022 and API3023 both show the retry dialog, whose retry
                                    // leads to onRetry.
                                    view.showRetryDialog(loginReturnCode.Message)
                                }
                                "API3023" -> {
                                    view.showRetryDialog(loginReturnCode.Message)
                                }
                                "API3029" -> {
                                    view.showMessageDialog(loginReturnCode.Message)
                                }
                                "API3155" -> {
                                    view.showMessageDialog(loginReturnCode.Message)
                                }
                            }
                        })

                disposableHelper.compositeDisposable.add(disposable)
            }
        })

        // The listener is set first, so a confirmation started by this call reaches the new
        // listener.
        phoneNumberPresenter.confirmPhoneNumber()
    }
}
