/*
 * Builds the login screen around an already inflated view and wires it to a LoginMainPresenter
 * that it creates itself, passing itself in as that presenter's view. Construction creates the
 * phone-number input presenter, the main repository, the session and the presenter, which all
 * share one disposal helper, and then looks up the widgets. The init block installs listeners,
 * attaches the input view and finally calls presenter.onLoad(). After that the presenter calls
 * back through the LoginView methods, which toggle widgets, log analytics and dispatch routes on
 * the host activity. Dialog buttons report back to the presenter through onCancel and onRetry.
 */
package app.login.main.presenter

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.facebook.login.LoginManager
import com.torlanix.base.views.dialog.QuestionDialogFragment
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot
import com.torlanix.module.login.ui.LinkTextView
import com.torlanix.module.login.ui.LoginAppButton
import com.torlanix.module.login.ui.LoginFBBtn
import com.torlanix.module.login.ui.LoginScrollView
import com.torlanix.module.login.ui.SeparatorLine
import app.R as AppR
import app.util.CensorHelper
import app.config.AppConfig
import app.shop.common.config.account.FacebookLoginInfo
import app.core.shared.facebook.AnalyticsLogger
import app.common.facebook.FbLoginCallback
import app.common.facebook.FbLoginHelper
import app.common.facebook.FbLoginTracker
import app.navi.identity.GuidProvider
import app.core.base.rx.CompositeDisposableHelper
import app.ui.theme.getActivityComponent
import app.deeplink.DeepLinkRouter
import app.ui.theme.showForgetPasswordDialog
import app.ui.theme.showLoginConfirmDialog
import app.ui.theme.showOkDialog
import app.login.R
import app.login.button.mode.AppModeFacebook
import app.login.button.mode.AppModeMember
import app.login.button.mode.AppModeThirdParty
import app.login.checksum.LoginPage.VerifyType
import i.a.a.b.countrycode.LoginInputController
import i.a.a.b.countrycode.PhoneNumberInputPresenterImpl
import i.a.a.b.countrycode.PhoneNumberInputRepository
import i.a.a.b.countrycode.PhoneNumberInputViewImpl
import app.login.manager.FaTracker
import app.login.manager.ImageLoaderManager
import app.login.manager.LoginFlowManager
import app.login.manager.ProgressBarManager
import app.login.ui.recaptcha.RecaptchaClient
import login.firstdownload.LoginSession
import app.router.AppRouter
import app.router.RoutingIds
import app.coupon.nav.args.AppRoutes
import app.coupon.nav.args.AuthTokenRouteBuilder
import app.coupon.nav.args.ExtraUrlRouteBuilder
import app.coupon.nav.args.LoginPasswordDestination
import app.coupon.nav.args.VerifyTypeActionBuilder
import app.tracking.AnalyticsTracker
import app.prompt.AppUtils
import app.prompt.CoroutineUtils

/**
 * shopId and versionName are used only during construction, where they feed the input repository,
 * the main repository and the session. view must already contain every widget id looked up below,
 * because each findViewById result is stored in a non-null field.
 */
class LoginViewImpl(
    shopId: Int,
    versionName: String,
    view: View,
    private val mHostActivity: FragmentActivity,
    private val mFAManager: FaTracker,
    private val mImageLoaderManager: ImageLoaderManager,
    val progressBarManager: ProgressBarManager,
    val mIdManager: GuidProvider,
    val mFbComponent: AnalyticsLogger,
) : LoginView {
    /**
     * One disposal helper is handed to the phone-input presenter, the login session and the main
     * presenter, so their subscriptions are collected in one place.
     */
    private val disposeHelper = CompositeDisposableHelper()

    private val phoneNumberInputServicePresenter =
        PhoneNumberInputPresenterImpl(
            disposeHelper,
            PhoneNumberInputRepository(shopId, view.context),
        )

    private val reCaptchaClient = RecaptchaClient()
    private val loginArgs = LoginMainRepository(shopId, versionName, reCaptchaClient)
    val loginSession = LoginSession(mHostActivity, shopId, disposeHelper)
    /**
     * Kotlin initializes properties in declaration order, so the presenter receives this object
     * before the widget fields below are assigned. Calls back into the view are only expected
     * after init, which ends with onLoad.
     */
    val presenter: LoginPresenter = LoginMainPresenter(disposeHelper, loginArgs, phoneNumberInputServicePresenter, this, loginSession)
    val mContext = view.context
    /**
     * Built once here and reused by every tap on the third-party button in showThirdPartyLogin.
     */
    val shopAccount: FacebookLoginInfo = FacebookLoginInfo(mContext).genShopAccountInfo()

    private val thirdPartyLoginBtn: LoginAppButton = view.findViewById(R.id.id_btn_thirdparty_login)
    private val mImageView = view.findViewById<ImageView>(R.id.id_login_img)
    private val loginAppButton: LoginAppButton = view.findViewById(R.id.id_btn_login)
    private val fbLoginBtn: LoginFBBtn = view.findViewById(R.id.id_btn_fb_login)
    private val hiddenLoginHint: TextView = view.findViewById(R.id.txt_hidden_login_hint)
    private val separatorLine: SeparatorLine = view.findViewById(R.id.id_separator)

    private val antiFraudContent: TextView = view.findViewById(R.id.login_anti_fraud)

    /**
     * The input view and its presenter are linked both ways: the view gets the presenter here, and
     * the presenter gets the view in init through attachView.
     */
    val phoneNumberInputView: LoginInputController =
        PhoneNumberInputViewImpl(
            phoneNumberInputServicePresenter,
            view.findViewById(R.id.id_phone_number_input),
        )

    init {
        val loginTipView: LinkTextView = view.findViewById(R.id.id_login_main_link_tip)

        loginTipView.setMemberRightListener { CoroutineUtils.openMemberRight(mHostActivity, true) }
        loginTipView.setPrivacyListener { CoroutineUtils.openPrivacy(mHostActivity) }

        loginAppButton.setLoginAppMode(AppModeMember(mContext))
        // The main login button starts the phone-number flow: it hides the keyboard, then hands
        // control to presenter.onResume().
        loginAppButton.setOnClickListener {
            phoneNumberInputView.hideKeyboard()
            presenter.onResume()
        }

        val loginScrollView: LoginScrollView = view.findViewById(R.id.login_scrollview)
        // Any scroll of the page dismisses the keyboard; the scroll offsets are ignored.
        loginScrollView.setOnScrollListener { _, _, _, _ -> phoneNumberInputView.hideKeyboard() }

        // When anti-fraud is enabled, the heading is coloured red from index 0 to its full length
        // and the body is appended after it. Because the span is exclusive at both ends, appended
        // text does not take on the colour: with a 6-character heading, only characters 0 to 5 are
        // red.
        if (AppConfig.instance.isAntiFraudEnabled) {
            val sb = SpannableString(mContext.getString(R.string.anti_fraud_head))
            val colorRegularRed = mContext.resources.getColor(R.color.cms_color_regularRed, null)
            sb.setSpan(
                ForegroundColorSpan(colorRegularRed),
                0,
                sb.length,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            antiFraudContent.text = sb
            antiFraudContent.append(mContext.getString(R.string.anti_fraud_content))
        }

        // Attaching the input view before onLoad means the input presenter already has its view
        // when the main presenter starts working.
        phoneNumberInputServicePresenter.attachView(phoneNumberInputView)

        // Called last so every widget and listener above exists before the presenter can call
        // back, for example into showBanner or setFacebookLoginVisible.
        presenter.onLoad()
    }

    override fun hideProgress() {
        progressBarManager.hide()
    }

    /**
     * Looks up the route by id, adds the URL and dispatches it on the host activity. Unlike the
     * other navigation methods here, it applies no LoginFrameRouteConfigurator. showDialogWithLink
     * also reaches the web page through this method.
     */
    override fun navigateToThirdPartyWebPage(url: String) {
        val routerArgs = AppRouter.lookup.findStringRoute(RoutingIds.routingLoginThirdPartyReadyWebFragment)
        routerArgs.configure(ExtraUrlRouteBuilder(url))
        routerArgs.dispatch(mHostActivity, null)
    }

    override fun showProgress() {
        progressBarManager.show()
    }

    override fun showMessageDialog(message: String) {
        // Shows a dialog with an empty title whose button only dismisses it, so nothing is
        // reported back to the presenter.
        showLoginConfirmDialog(mContext, "", message, DismissListener, null)
    }

    override fun navigateToPhoneVerify(token: String) {
        val routerArgs = AppRouter.lookup.findStringRoute(RoutingIds.routingLoginThirdPartyPhoneVerifyFragment)
        routerArgs.configure(AuthTokenRouteBuilder(token))
        routerArgs.configure(LoginFrameRouteConfigurator)
        routerArgs.dispatch(mHostActivity, null)
    }

    /**
     * The hint and the separator are linked. Showing the hint hides the separator only while the
     * third-party button is not visible, and hiding the hint always shows the separator.
     * showThirdPartyLogin also forces the separator visible, so calling it after
     * setHintVisible(true) brings the separator back.
     */
    override fun setHintVisible(visible: Boolean) {
        if (visible) {
            hiddenLoginHint.visibility = View.VISIBLE
            if (thirdPartyLoginBtn.visibility != View.VISIBLE) {
                separatorLine.visibility = View.GONE
            }
        } else {
            hiddenLoginHint.visibility = View.GONE
            separatorLine.visibility = View.VISIBLE
        }
    }

    override fun navigateToVerifyCode(
        countryCode: String,
        countryProfileId: Int,
        phoneNumber: String,
        verifyType: VerifyType,
        hasAccount: Boolean,
        hasFbAccount: Boolean,
        thirdPartyLoginToken: String,
        isFromShopLogin: Boolean,
    ) {
        // The verify type travels as its value field; the other arguments go to the route builder
        // unchanged and in the same order.
        val routerArgs =
            AppRoutes.routeLoginChecksum(
                countryCode,
                countryProfileId,
                phoneNumber,
                verifyType.value,
                hasAccount,
                hasFbAccount,
                thirdPartyLoginToken,
                isFromShopLogin,
            )
        routerArgs.configure(LoginFrameRouteConfigurator)
        routerArgs.dispatch(mHostActivity, null)
    }

    /**
     * The first listener dismisses the dialog and calls presenter.onCancel(). The second only
     * shows the progress bar and dismisses, with no further call to the presenter.
     */
    override fun showRetryDialog(message: String) {
        showForgetPasswordDialog(
            mContext,
            "",
            message,
            DialogInterface.OnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
                presenter.onCancel()
            },
            DialogInterface.OnClickListener { dialogInterface, _ ->
                progressBarManager.show()
                dialogInterface.dismiss()
            },
        )
    }

    /**
     * Clears tracker state the same way resetTracking does, then logs a login start for the phone
     * method with no extra data.
     */
    override fun trackPhoneLoginStart() {
        mFAManager.reset()
        mFAManager.clear()

        AnalyticsTracker.getInstance().logLoginWithStatus(
            mContext.getString(R.string.fa_login_method_phone),
            mContext.getString(R.string.fa_login_status_start),
            null,
        )
    }

    /**
     * Passes the verify type's value, not the enum itself, into the register route.
     */
    override fun navigateToFbRegister(verifyType: VerifyType) {
        val verifyTypeValue = verifyType.value
        val routerArgs = AppRouter.lookup.findStringRoute(RoutingIds.routingFbLoginRegisterRegisterFragment)
        routerArgs.configure(VerifyTypeActionBuilder(verifyTypeValue))
        routerArgs.configure(LoginFrameRouteConfigurator)
        routerArgs.dispatch(mHostActivity, null)
    }

    /**
     * The visible state installs a new click listener on each call, replacing any earlier one. The
     * hidden state only removes the button from the layout and leaves its listener in place.
     */
    override fun setFacebookLoginVisible(visible: Boolean) {
        if (visible) {
            fbLoginBtn.visibility = View.VISIBLE
            fbLoginBtn.setLoginAppMode(AppModeFacebook(mContext))
            fbLoginBtn.setOnClickListener {
                phoneNumberInputView.hideKeyboard()
                mFAManager.reset()
                mFAManager.clear()
                AnalyticsTracker.getInstance().logLoginWithStatus(
                    mContext.getString(R.string.fa_login_method_facebook),
                    mContext.getString(R.string.fa_login_status_start),
                    null,
                )
                LoginFlowManager.getInstance().locationActionListener?.onLocationStart()
                // The login callback is reassigned on every tap, so Facebook results are delivered
                // to this view instance.
                mFbComponent.fbLoginHelper.loginCallback = FacebookLoginCallback(this@LoginViewImpl)

                val activity = mHostActivity
                val loginHelper = mFbComponent.fbLoginHelper

                // Any current Facebook session is logged out before the callback is registered and
                // a read-permission login is started, so each tap requests a new login.
                LoginManager.getInstance().logOut()
                LoginManager.getInstance().registerCallback(loginHelper.callbackManager, FbLoginCallback(loginHelper))
                if (activity != null) {
                    LoginManager
                        .getInstance()
                        .logInWithReadPermissions(activity, FbLoginHelper.readPermissions)
                } else {
                    LoginManager
                        .getInstance()
                        .logInWithReadPermissions(null as Fragment?, FbLoginHelper.readPermissions)
                }

                // The tracker is attached after the login request is issued and wraps the same
                // helper.
                loginHelper.fbLoginTracker = FbLoginTracker(loginHelper)
            }
        } else {
            fbLoginBtn.visibility = View.GONE
        }
    }

    /**
     * The button label comes from authInfoRoot.data.thirdPartyBtnContent. A tap logs a start event
     * under the shop-account method, asks the location listener to refresh if one is set, and logs
     * in with shopAccount.
     */
    override fun showThirdPartyLogin(authInfoRoot: ThirdPartyAuthInfoRoot) {
        thirdPartyLoginBtn.setLoginAppMode(
            AppModeThirdParty(mContext, authInfoRoot.data.thirdPartyBtnContent),
        )
        thirdPartyLoginBtn.visibility = View.VISIBLE
        thirdPartyLoginBtn.setOnClickListener {
            AnalyticsTracker.getInstance().logLoginWithStatus(
                mContext.getString(R.string.fa_login_method_shop_account),
                mContext.getString(R.string.fa_login_status_start),
                null,
            )
            LoginFlowManager.getInstance().locationActionListener?.onLocationRefresh()
            presenter.loginWithShopAccount(shopAccount)
        }
        // Made visible here whatever the hint's state; see setHintVisible.
        separatorLine.visibility = View.VISIBLE
    }

    override fun resetTracking() {
        mFAManager.reset()
        mFAManager.clear()
    }

    override fun navigateToPasswordLogin(
        countryCode: String,
        countryProfileId: Int,
        phoneNumber: String,
    ) {
        // Routes with the country code, profile id and phone number, then applies the login-frame
        // configuration before dispatch.
        val routerArgs = AppRouter.lookup.findStringRoute(RoutingIds.routingLoginPasswordFragment)
        routerArgs.configure(LoginPasswordDestination(countryCode, countryProfileId, phoneNumber))
        routerArgs.configure(LoginFrameRouteConfigurator)
        routerArgs.dispatch(mHostActivity, null)
    }

    /**
     * When censoring is on, the banner is hidden. Otherwise the picture path is prefixed with
     * "https:" and passed through AppUtils.rewriteTestUrl, so a path beginning with // becomes an
     * https URL. The keyboard is shown in both branches.
     */
    override fun showBanner(data: LayoutTemplateData) {
        val isCensored = CensorHelper.getInstance().isCensored()
        if (!isCensored) {
            val imageUrl = AppUtils.rewriteTestUrl("https:${data.picturePath.fullUrl}")
            // Loading is skipped if no image loader is set, but the image view is still made
            // visible.
            mImageLoaderManager.imageLoader?.loadImage(
                imageUrl,
                mImageView,
            )
            mImageView.visibility = View.VISIBLE
            // A tap resolves the banner's template for the current version code and navigates to
            // it. If the router or the resolved target is null, nothing happens.
            mImageView.setOnClickListener { v: View? ->
                val linkTarget = getActivityComponent<DeepLinkRouter?>(mHostActivity)
                linkTarget?.resolveTemplate(data, AppConfig.instance.versionCode)?.navigate(mHostActivity)
            }
        } else {
            mImageView.visibility = View.GONE
        }
        phoneNumberInputView.showKeyboard()
    }

    /**
     * Logs a sign-up finish for the shop-account method, then a separate registration event.
     */
    override fun trackShopAccountFinish() {
        AnalyticsTracker.getInstance().logSignUp(
            mContext.getString(R.string.fa_login_method_shop_account),
            mContext.getString(R.string.fa_login_status_finish),
            null,
        )

        AnalyticsTracker.getInstance().logRegistration(mContext)
    }

    override fun showDialogWithLink(
        message: String,
        url: String?,
    ) {
        // The single button dismisses first; only a non-null url then opens the third-party web
        // page, and a null url just closes the dialog.
        showOkDialog(
            mContext,
            message,
            DialogInterface.OnClickListener { dialogInterface, i ->
                dialogInterface.dismiss()
                url?.let { navigateToThirdPartyWebPage(it) }
            },
        )
    }

    override fun showErrorDialog(message: String) {
        // Its one listener dismisses the dialog and asks the presenter to retry; the second
        // listener slot is null.
        showLoginConfirmDialog(
            mContext,
            "",
            message,
            DialogInterface.OnClickListener { dialogInterface, i ->
                dialogInterface.dismiss()
                presenter.onRetry()
            },
            null,
        )
    }

    /**
     * A stateless singleton shared by every message dialog; it only dismisses.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(
            dialogInterface: DialogInterface,
            i: Int,
        ) {
            dialogInterface.dismiss()
        }
    }

    companion object {
        /**
         * Builds a question dialog for a failed login. Its title is the login-failed string, the
         * positive button is OK with no listener, and the negative button is Learn more, handled
         * by WebViewRoutingClickListener. The dialog is shown on the host activity's fragment
         * manager under a fixed tag.
         */
        fun showFailureDialog(loginView: LoginViewImpl, message: String) {
            val activity = loginView.mHostActivity
            activity.getString(R.string.ok)
            activity.getString(R.string.cancel)
            val titleText = activity.getString(R.string.user_login_failed)
            val learnMoreText = activity.getString(R.string.learn_more)
            val okText = activity.getString(AppR.string.ok)
            val fragment = QuestionDialogFragment()

            val args = Bundle()

            args.putString("title", titleText)
            args.putString("message", message)
            args.putString("positiveButtonText", okText)
            args.putString("negativeButtonText", learnMoreText)

            fragment.arguments = args

            fragment.positiveClickListener = null
            fragment.negativeClickListener = WebViewRoutingClickListener

            fragment.show(activity.supportFragmentManager, "com.torlanix.dialog.questionDialog")
        }
    }
}
