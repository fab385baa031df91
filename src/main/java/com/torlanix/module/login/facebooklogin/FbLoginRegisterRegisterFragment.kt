/*
 * Screen for entering a phone number after a Facebook sign-in, which then routes either to
 * checksum verification or to the main login page. Creation order matters: onAttach reads the
 * login mode, and onCreate builds the LoginVerifyPresenter from the stored Facebook access token
 * and the verify type in the arguments. onCreateView then builds the phone input presenter and
 * view on top of that presenter's disposables. The next button and the confirm action hand control
 * to the Fb callbacks, and the presenter reports back through the LoginVerifyView methods below.
 */
package com.torlanix.module.login.facebooklogin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.theme.UiUtils
import app.login.ui.LoginModule
import app.feature.login.R
import app.core.module.login.di.LoginComponent
import i.a.a.b.countrycode.LoginInputController as PhoneNumberInputMvpView
import i.a.a.b.countrycode.PhoneNumberInputPresenter
import i.a.a.b.countrycode.PhoneNumberInputPresenterImpl
import i.a.a.b.countrycode.PhoneNumberInputRepository
import i.a.a.b.countrycode.PhoneNumberInputViewImpl
import i.a.a.b.loginverify.FbNextClickListener
import i.a.a.b.loginverify.FbNextTipCallback
import i.a.a.b.loginverify.LoginVerifyParams
import i.a.a.b.loginverify.LoginVerifyPresenter
import i.a.a.b.loginverify.LoginVerifyView
import app.feature.login.ui.mode.LoginAppModeActivity
import app.login.checksum.LoginPage.VerifyType
import app.router.AppRouter
import app.router.argument.LazyViewModel
import app.coupon.nav.args.AppRoutes
import app.coupon.nav.args.FbLoginRegisterRegisterFragmentArgs
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.ui.LoginAppButton

class FbLoginRegisterRegisterFragment : AbstractLoginFragment(), LoginVerifyView {

    /**
     * Arguments come through ArgumentsGetter, whose getter throws IllegalStateException when the
     * fragment has no arguments Bundle.
     */
    private val loginViewModel = LazyViewModel(FbLoginRegisterRegisterFragmentArgs::class, ArgumentsGetter(this))

    lateinit var mRegisterPresenter: LoginVerifyPresenter

    private lateinit var mPhoneNumberInput: View

    lateinit var mPhoneNumberInputMvpView: PhoneNumberInputMvpView

    lateinit var mPhoneNumberInputPresenter: PhoneNumberInputPresenter

    private var loginMode : Int = 0

    /**
     * Builds the checksum route from the phone input presenter's current country and number, so it
     * needs the presenter that onCreateView sets up; the false and empty string arguments are
     * always passed as fixed values.
     */
    override fun navigateToVerify(verifyStatus: VerifyType, isRegisterCheck: Boolean, isNeedConfirmPassword: Boolean) {
        val routeMeta = AppRoutes.routeLoginChecksum(
            mPhoneNumberInputPresenter.countryCode,
            mPhoneNumberInputPresenter.countryId,
            mPhoneNumberInputPresenter.phoneNumber,
            verifyStatus.value,
            false,
            isRegisterCheck, "",
            isNeedConfirmPassword
        )
        // Applies the shared login route settings before dispatching, the same way showNextStep
        // does.
        applyLoginRouteConfig(routeMeta)
        routeMeta.dispatch(activity, null)
    }

    override fun showNextStep() {
        val routeMeta = AppRouter.lookup
            .findStringRoute(R.string.routingLoginMainFragment)
        applyLoginRouteConfig(routeMeta)
        routeMeta.dispatch(activity, null)
    }

    /**
     * Shows the message in a confirm dialog with an empty title, whose button only dismisses it.
     */
    override fun showWarning(message: String) {
        UiUtils.showLoginConfirmDialog(
            requireFragmentActivity(),
            "",
            message,
            DismissDialogListener.instance,
            null
        )
    }

    override fun showLoading() {
        progressManager.show()
    }

    override fun hideLoading() {
        progressManager.hide()
    }

    /**
     * Errors are not shown in a dialog; they are handed to the phone input presenter, which
     * decides how to display them.
     */
    override fun showError(message: String) {
        mPhoneNumberInputPresenter.showMessage(message)
    }

    override fun onAttach(context: Context) {
        // Login mode is read before super.onAttach and later passed to PhoneNumberInputRepository;
        // the cast fails if the component is not a LoginComponent.
        loginMode = (LoginModule.getInstance().component as LoginComponent).loginMode
        if (context is FragmentActivity) {
            this.loginActivity = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val accessToken = loginMainManager.fbAccessToken
        // If the argument maps to VerifyType.Unknown, Register is used instead, so the presenter
        // never receives Unknown.
        val verifyType =
            VerifyType.fromValue(loginViewModel.value.verifyType)
                .let { if (it == VerifyType.Unknown) VerifyType.Register else it }
        val verfiyParams = LoginVerifyParams(accessToken, verifyType)
        mRegisterPresenter = LoginVerifyPresenter(this, verfiyParams)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.login_fb_phonecheck_fragment, container, false)
        mPhoneNumberInput = view.findViewById(R.id.id_fb_login_phone_number_input)
        // The phone input presenter shares the verify presenter's disposables, so
        // mRegisterPresenter from onCreate must already exist, and clearing them in onPause stops
        // pending work of both.
        mPhoneNumberInputPresenter =
            PhoneNumberInputPresenterImpl(mRegisterPresenter.disposables, PhoneNumberInputRepository(loginMode, view.context))
        mPhoneNumberInputMvpView =
            PhoneNumberInputViewImpl(
                mPhoneNumberInputPresenter,
                mPhoneNumberInput
            )
        mPhoneNumberInputPresenter.attachView(mPhoneNumberInputMvpView)
        mPhoneNumberInputPresenter.setOnConfirmListener(
            FbNextTipCallback(
                this
            )
        )
        val button = view.findViewById<LoginAppButton>(R.id.id_btn_next)
        // The button takes its app mode from the hosting activity.
        button.loginAppMode = LoginAppModeActivity(requireFragmentActivity())
        button.setOnClickListener(FbNextClickListener(this))
        return view
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the current subscriptions but keeps the CompositeDisposable usable, so
        // new work can be added after the screen resumes.
        mRegisterPresenter.disposables.compositeDisposable.clear()
        mPhoneNumberInputMvpView.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is shown on resume and hidden on pause, so it follows the fragment's
        // visibility.
        mPhoneNumberInputMvpView.showKeyboard()
    }

}
