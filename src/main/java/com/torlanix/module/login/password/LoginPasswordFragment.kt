/*
 * Drives the password step of a phone login: it shows the country code and phone number from the
 * navigation arguments, sets up a password field with a visibility toggle, and passes button and
 * link clicks to LoginPasswordClickListener. onAttach reads appId from the login component before
 * onCreate uses it to build the session, repo and presenter, so attach must come before create.
 * The presenter reports back through the delegate methods to show loading, shake the field, open
 * dialogs, or route to the reset and forced-reset screens. An activity-scoped LoginViewModel
 * signals success, and failed attempts are counted in inputTimes, which survives recreation
 * through the saved-state bundle.
 */
package com.torlanix.module.login.password

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.login.checksum.LoginPage.VerifyType
import login.firstdownload.LoginSession
import login.password.presenter.LoginPasswordPresenter
import login.password.presenter.LoginPasswordPresenterImpl
import login.password.presenter.LoginPasswordRepo
import login.password.presenter.LoginPasswordDelegate as LoginPasswordView
import login.password.presenter.NoOpInputListener
import login.password.presenter.PasswordTextWatcher
import com.torlanix.shop.s039996.R
import app.login.ui.LoginModule
import app.login.ui.LoginViewModel
import app.login.manager.LoginMainManager
import app.login.ui.recaptcha.RecaptchaClient
import app.core.module.login.di.LoginComponent
import app.router.NyRouter
import app.router.RoutingIds
import app.router.argument.LazyViewModel
import app.coupon.nav.args.AppRoutes
import app.coupon.nav.args.ForceResetPasswordActionBuilder
import app.coupon.nav.args.LoginPasswordFragmentArgs
import app.tracking.AnalyticsTracker
import com.torlanix.module.login.password.PasswordToggleClickListener
import app.ui.theme.CmsColor
import app.ui.theme.showForgetPasswordDialog
import app.ui.theme.showLoginConfirmDialog
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.module.login.fragments.AbstractLoginFragment
import unnamed.LoginPasswordClickListener

class LoginPasswordFragment() : AbstractLoginFragment(), LoginPasswordView {
    /**
     * Null until onActivityCreated runs; onPause, onResume and the shake callbacks dereference it
     * with !!, so they rely on the view setup having finished.
     */
    @JvmField var passwordInputLayout: CustomInputTextLayout? = null

    var inputButton: Button? = null

    var disableButton: Button? = null

    internal lateinit var mLoginPasswordPresenter: LoginPasswordPresenter

    /**
     * Number of failed password checks; restored from "INPUT_TIMES" in onCreate, incremented in
     * reportInputError and reset to 0 in onDestroy.
     */
    private var inputTimes: Int = 0

    private lateinit var mainViewModel: LoginViewModel

    private val navArgs: LoginPasswordFragmentArgs get() = navArgsLazy.value

    /**
     * Resolved on the first read of navArgs; FragmentArgumentsGetter throws IllegalStateException
     * if the fragment has no arguments bundle at that point.
     */
    private val navArgsLazy: Lazy<LoginPasswordFragmentArgs> = LazyViewModel(LoginPasswordFragmentArgs::class, FragmentArgumentsGetter(this))

    /**
     * Handed to the repo in onCreate, initialised there after the repo is built, and released in
     * onDestroy.
     */
    private val progressHelper = RecaptchaClient()

    /**
     * Stays 0 until onAttach copies it from the login component.
     */
    private var appId: Int = 0

    override fun navigateToForceResetPassword() {
        // Hides the progress indicator before leaving, so it does not stay visible over the next
        // screen.
        this.hideLoading()

        this.run {
            val countryCode = mLoginPasswordPresenter.countryCode
            val countryProfileId = mLoginPasswordPresenter.countryId
            val phoneNumber = mLoginPasswordPresenter.cellPhone

            NyRouter.Lookup.findStringRoute(RoutingIds.routingForceResetPasswordFragment).apply {
                // Carries the presenter's country code, country id and phone number plus the appId
                // read in onAttach.
                configure(
                    ForceResetPasswordActionBuilder(countryCode, countryProfileId, phoneNumber, appId)
                )
                // Every login route dispatched from this fragment gets the same route config
                // before dispatch.
                applyLoginRouteConfig(this)
            }.dispatch(activity, null)
        }
    }

    override fun showPasswordHintDialog() {
        // The hint dialog opens only after the shake animation ends, not at the moment of the
        // call.
        passwordInputLayout!!.shake(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                // Runs inside an animation callback, so the fragment must still be attached when
                // the shake ends or this throws.
                val fragmentActivity = requireFragmentActivity()

                showLoginConfirmDialog(fragmentActivity, "", fragmentActivity.getString(R.string.login_password_input_password_hint), AnimationEndDismissListener, null)
            }
        })
    }

    override fun showLoading() {
        progressManager.show()
    }

    override fun hideLoading() {
        progressManager.hide()
    }

    override fun showOverLimitsDialog() {
        val fragmentActivity = requireFragmentActivity()

        val messageFormat = getString(R.string.login_password_over_limits)

        // Fills the format string with the country code first and the phone number second.
        val message = String.format(messageFormat, mLoginPasswordPresenter.countryCode, mLoginPasswordPresenter.cellPhone)

        // The positive button only dismisses; the negative button dismisses and routes back to the
        // main login screen.
        showForgetPasswordDialog(fragmentActivity,
                title = "",
                message = message,
                posListener = OverLimitDismissListener,
                negListener = object : DialogInterface.OnClickListener {
                    override fun onClick(p0: DialogInterface?, p1: Int) {
                        p0?.dismiss()
                        NyRouter.Lookup.findStringRoute(R.string.routingLoginMainFragment).apply {
                            applyLoginRouteConfig(this)
                        }.dispatch(this@LoginPasswordFragment.activity, null)
                    }
                }
        )
    }

    override fun showErrorDialog(message: String) {
        showLoginConfirmDialog(requireFragmentActivity(), "", message, ErrorDismissListener, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val v = requireView()

        // set phone number

        v.findViewById<View>(R.id.id_layout_phone).findViewById<TextView>(R.id.id_tv_phone_num)?.let {
            val msg = getString(R.string.login_phone_number_with_country_code_format)
            val formattedMsg = String.format(msg, mLoginPasswordPresenter.countryCode, mLoginPasswordPresenter.cellPhone)
            it.text = formattedMsg
        }

        // setup forget password link
        val forgetPasswordTextView = v.findViewById<TextView>(R.id.id_tv_forget_passwd)

        // setup password input
        passwordInputLayout = v.findViewById<CustomInputTextLayout>(R.id.id_et_passwd).let {
            // The error and text are cleared each time the view is set up, so a recreated view
            // starts with an empty password.
            it.clearError()
            it.setText("")
            val inputListener = NoOpInputListener
            it.setPasswordType()
            it.toggleButton.visibility = View.VISIBLE
            it.toggleButton.setOnClickListener(PasswordToggleClickListener(it, inputListener))
            it.editText.addTextChangedListener(PasswordTextWatcher(this))
            it
        }

        // setup input button
        inputButton = v.findViewById(R.id.id_btn_input_passwd)
        val cmsColor = CmsColor.getInstance()
        cmsColor.applyTheme(inputButton!!)

        // The same listener class serves both views, told apart by the first argument: 0 for the
        // forget-password link, 1 for the input button.
        forgetPasswordTextView.setOnClickListener(LoginPasswordClickListener(0, this))

        inputButton!!.setOnClickListener(LoginPasswordClickListener(1, this))

        // Initially the active input button is hidden and only the disabled button is visible.
        inputButton!!.visibility = View.GONE

        disableButton = v.findViewById<Button>(R.id.id_btn_disable).apply {
            visibility = View.VISIBLE
            setTextColor(Color.parseColor("#ffffff"))
        }
    }

    override fun onAttach(context: Context) {
        // The cast throws ClassCastException if the module's component is not a LoginComponent.
        val loginComponent = LoginModule.getInstance().component as LoginComponent
        // Set before super.onAttach, so appId is ready by the time onCreate builds the session and
        // repo.
        appId = loginComponent.appId
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // Restores the failure count so a rotation does not reset the number of attempts.
            inputTimes = savedInstanceState.getInt("INPUT_TIMES")
        }

        val fragmentActivity = requireFragmentActivity()

        val appId = this.appId

        val loginSession: LoginSession = LoginSession(fragmentActivity, appId, compositeDisposableHelper)

        // This is the first read of navArgs, so a missing arguments bundle fails here during
        // onCreate.
        val repo = LoginPasswordRepo(appId, navArgs.countryCode, navArgs.countryProfileId, navArgs.phoneNumber, progressHelper)

        mLoginPasswordPresenter = LoginPasswordPresenterImpl(
                loginSession,
                this,
                repo,
                compositeDisposableHelper,
                LoginMainManager.getInstance()
        )

        // Initialised with the host activity after the repo already holds a reference to it.
        progressHelper.init(requireFragmentActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so the success flag is shared with other fragments of the same
        // activity rather than owned by this one.
        mainViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        mainViewModel.loginSuccess.observe(viewLifecycleOwner, object: Observer<Boolean?> {
            override fun onChanged(p0: Boolean?) {
                // Only an explicit true reacts; false and null are ignored.
                if (p0 == true) {
                    // The elapsed time from faManager is passed as the third argument of the
                    // finish-status login event.
                    faManager.getElapsedTime().apply {
                        AnalyticsTracker.getInstance().logLoginWithStatus(getString(R.string.fa_login_method_phone), getString(R.string.fa_login_status_finish), this)
                        AnalyticsTracker.getInstance().setPhone(mLoginPasswordPresenter.countryCode, mLoginPasswordPresenter.cellPhone)
                    }
                    loginMainManager.apply {
                        setCellPhone(mLoginPasswordPresenter.cellPhone)
                        setCountryCode(mLoginPasswordPresenter.countryCode)
                    }
                    // Refresh is triggered only after the phone and country code are stored in the
                    // login manager.
                    mainViewModel.triggerRefresh()
                }
            }
        })

        val v = inflater.inflate(R.layout.login_password_fragment, container, false)

        return v
    }

    override fun onDestroy() {
        super.onDestroy()

        // Presenter cleanup and release of progressHelper happen only when the fragment is
        // destroyed, not when its view is.
        mLoginPasswordPresenter.cleanUp()

        inputTimes = 0

        progressHelper.release()
    }

    override fun onPause() {
        super.onPause()

        // The keyboard is hidden on pause and shown again on resume, so it follows the field's
        // visibility.
        passwordInputLayout!!.hideSoftKeyboard()
    }

    override fun onResume() {
        super.onResume()

        passwordInputLayout!!.showSoftKeyboard()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Uses the same key that onCreate reads back.
        outState.putInt("INPUT_TIMES", inputTimes)
    }

    override fun showMessageDialog(message: String) {
        passwordInputLayout!!.shake(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                val fragmentActivity = requireFragmentActivity()

                showLoginConfirmDialog(fragmentActivity, "", message, MessageDismissListener, null)
            }
        })
    }

    override fun reportInputError(message: String) {
        // Pre-increment means the presenter sees the updated count: the first failure passes 1,
        // the second passes 2.
        ++inputTimes
        mLoginPasswordPresenter.onVerifyFailed(inputTimes, message)
    }

    override fun navigateToResetPassword(phoneServiceNumber: String, isExist: Boolean, isPhoneVerify: Boolean) {
        // The nested lets only bind the presenter's values to local names before building the
        // route.
        mLoginPasswordPresenter.countryCode.let { countryCode ->
            mLoginPasswordPresenter.countryId.let { countryId ->
                mLoginPasswordPresenter.cellPhone.let { cellPhone ->
                    val verifyType = VerifyType.ResetPassword.value
                    AppRoutes.routeLoginChecksum(countryCode, countryId, cellPhone, verifyType, isExist, isPhoneVerify, "").apply {
                        applyLoginRouteConfig(this)
                    }.dispatch(this@LoginPasswordFragment.activity, null)
                }
            }
        }
    }

    /**
     * This and the following three listeners all just dismiss their dialog.
     */
    private object AnimationEndDismissListener : DialogInterface.OnClickListener {
        override fun onClick(p0: DialogInterface?, p1: Int) {
            p0?.dismiss()
        }

    }

    private object MessageDismissListener : DialogInterface.OnClickListener {
        override fun onClick(p0: DialogInterface?, p1: Int) {
            p0?.dismiss()
        }
    }

    private object OverLimitDismissListener : DialogInterface.OnClickListener {
        override fun onClick(p0: DialogInterface?, p1: Int) {
            p0?.dismiss()
        }
    }

    private object ErrorDismissListener : DialogInterface.OnClickListener {
        override fun onClick(p0: DialogInterface?, p1: Int) {
            p0?.dismiss()
        }
    }

    /**
     * Supplies the arguments bundle to LazyViewModel on demand instead of capturing it at
     * construction, when it may not be set yet.
     */
    private class FragmentArgumentsGetter(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle {
            return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
