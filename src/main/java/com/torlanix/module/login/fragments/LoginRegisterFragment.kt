/*
 * Shows the password step of phone registration and reports the result through dialogs, analytics
 * and navigation. onAttach copies the version values from LoginComponent, and onCreate passes
 * them, together with this fragment as the callback, into LoginRegisterPresenterImpl, so onAttach
 * must run first. onActivityCreated wires the password field and the buttons, then calls the
 * presenter's initLoginOptions last. The overridden callbacks handle the presenter's results, and
 * each one that shows a dialog first hides the progress indicator through onRegisterStart. A true
 * value on the activity-scoped LoginViewModel's loginSuccess leads to setLoading, which logs
 * sign-up, stores the phone data in loginMainManager and asks the shared model to refresh.
 */
package com.torlanix.module.login.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.tracking.AnalyticsTracker
import app.ui.theme.CmsColor
import app.ui.theme.showLoginConfirmDialog
import app.brivanor.viewmodel.BrivaNorPreferences
import com.torlanix.shop.s039996.R
import app.login.ui.LoginModule
import app.login.ui.LoginViewModel
import login.callback.LoginFlowCallback
import app.core.module.login.di.LoginComponent
import app.login.listeners.EmptyInputTextLayoutListener
import app.login.listeners.LoginRegisterSubmitClick
import app.login.listeners.RegisterPasswordLengthWatcher
import login.register.LoginRegisterPresenter
import login.register.presenter.LoginRegisterPresenterImpl
import app.router.NyRouter as AppRouter
import app.router.argument.LazyViewModel
import app.coupon.nav.args.LoginRegisterFragmentArgs
import com.torlanix.base.views.custom.CustomInputTextLayout

class LoginRegisterFragment : AbstractLoginFragment(), LoginFlowCallback {

    /**
     * The arguments are turned into LoginRegisterFragmentArgs on first access; a fragment created
     * without arguments throws IllegalStateException at that point.
     */
    private val viewModelDelegate = LazyViewModel(LoginRegisterFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * This exposes the navigation arguments, not a ViewModel; isOpenFlow, countryCode and
     * phoneNumber are read from it.
     */
    val viewModel: LoginRegisterFragmentArgs
        get() {
            return viewModelDelegate.value
        }

    lateinit var mLoginRegisterPresenter: LoginRegisterPresenter
    lateinit var mEtInputPassword: CustomInputTextLayout
    lateinit var mBtnFinishRegister: Button
    lateinit var mBtnDisable: Button
    private lateinit var appCompatCheckBox: AppCompatCheckBox
    /**
     * This mirrors the opt-in checkbox: the check listener updates it, and setProgressVisible
     * seeds it.
     */
    var optInChecked: Boolean = false
    private lateinit var flowDescriptionView: TextView
    /**
     * This stays 0 until onAttach copies the component's value.
     */
    private var versionCode: Int = 0
    private lateinit var mVersionName: String

    private lateinit var mainViewModel: LoginViewModel

    /**
     * The version values are copied before super.onAttach so they are set before onCreate builds
     * the presenter; if mVersionName were unset it would throw
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        (LoginModule.getInstance().component as LoginComponent).run {
            // Inside run the receiver is the component, so the bare versionCode on the right is
            // the component's, and the qualifier is needed to reach the fragment's field.
            this@LoginRegisterFragment.versionCode = versionCode
            mVersionName = versionName
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets this fragment as its callback and shares compositeDisposableHelper;
        // onDestroy releases it.
        mLoginRegisterPresenter = LoginRegisterPresenterImpl(
            requireFragmentActivity(), versionCode, mVersionName, this, compositeDisposableHelper,
            BrivaNorPreferences()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Scoping the provider to the activity gives this fragment the same LoginViewModel
        // instance as anything else in that activity.
        mainViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        // The observer follows the view lifecycle, and only an explicit true reaches setLoading;
        // false and null are ignored.
        mainViewModel.loginSuccess.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it == true) {
                setLoading(true)
            }
        })

        return inflater.inflate(R.layout.login_setting_password_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(requireView()) {
            mBtnFinishRegister = findViewById(R.id.id_btn_finish)
            CmsColor.getInstance().applyButtonColor(mBtnFinishRegister)
            val passwordEditText: CustomInputTextLayout = findViewById(R.id.id_et_passwd)
            passwordEditText.setPasswordType()
            passwordEditText.enablePasswordToggle()
            passwordEditText.createClearListener(EmptyInputTextLayoutListener)
            passwordEditText.setTextChangedListener(RegisterPasswordLengthWatcher(this@LoginRegisterFragment))
            mEtInputPassword = passwordEditText

            mBtnFinishRegister.setOnClickListener(LoginRegisterSubmitClick(this@LoginRegisterFragment))
            // The finish button starts hidden and mBtnDisable is shown in its place;
            // onRegisterSuccess later relabels both.
            mBtnFinishRegister.setVisibility(View.GONE)

            mBtnDisable = findViewById(R.id.id_btn_disable)
            mBtnDisable.setVisibility(View.VISIBLE)
            mBtnDisable.setTextColor(Color.parseColor("#ffffff"))
            val isOpenFlow = viewModel.isOpenFlow
            // Comparing with true treats a null flag as closed. flowDescriptionView is only
            // assigned and used inside this branch.
            if (isOpenFlow == true) {
                flowDescriptionView = findViewById(R.id.open_flow_description)
                flowDescriptionView.setVisibility(View.VISIBLE)
            }
            // This runs after every view field above is assigned, so any callback the presenter
            // makes can use them.
            mLoginRegisterPresenter.initLoginOptions()
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is shown on each resume and hidden on each pause.
        mEtInputPassword.showSoftKeyboard()
    }

    override fun onPause() {
        super.onPause()
        mEtInputPassword.hideSoftKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()
        mLoginRegisterPresenter.onDestroy()
    }

    /**
     * The progress is hidden, then a dialog with an empty title is shown; confirming dismisses it
     * and routes to the login main screen.
     */
    override fun showToast(message: String) {
        onRegisterStart()
        showLoginConfirmDialog(requireFragmentActivity(), "", message, DialogInterface.OnClickListener { dialogInterface, i ->
            dialogInterface.dismiss()
            navigateToLoginMain()
        }, null)
    }

    /**
     * Whatever the name says, this configures and shows the opt-in checkbox: isVisible becomes its
     * initial checked state, and the login layout is moved below it.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        with(requireView()) {
            val optInLayout: ViewGroup = findViewById(R.id.opt_in_layout)
            val optInView: AppCompatCheckBox = optInLayout.findViewById(R.id.opt_in_checkbox)
            // The listener is set before isChecked, so a programmatic change also updates
            // optInChecked; the next-but-four line covers the case where the state does not
            // change.
            optInView.setOnCheckedChangeListener { compoundButton, check -> optInChecked = check }
            appCompatCheckBox = optInView
            CompoundButtonCompat.setButtonTintList(appCompatCheckBox, ColorStateList.valueOf(requireContext().resources.getColor(R.color.dark_sky_blue)))
            appCompatCheckBox.setText(R.string.brivanor_setting_registration_opt_in_checkbox_text)
            appCompatCheckBox.isChecked = isVisible
            optInChecked = isVisible
            optInLayout.setVisibility(View.VISIBLE)
            // Move the login button below the opt-in layout
            val ll: RelativeLayout = findViewById(R.id.id_login_layout)
            // The cast requires id_login_layout's parent to be a RelativeLayout; any other parent
            // throws ClassCastException.
            val layoutParams: RelativeLayout.LayoutParams = ll.getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.BELOW, R.id.opt_in_layout)
            layoutParams.topMargin = 0
            ll.setLayoutParams(layoutParams)
        }
    }

    /**
     * This is the one callback that shows the progress indicator; onRegisterStart hides it.
     */
    override fun onLoginCancel() {
        progressManager.show()
    }

    override fun onLoginSuccess(message: String) {
        onRegisterStart()
        showLoginConfirmDialog(requireFragmentActivity(), "", message, DialogInterface.OnClickListener { dialogInterface, i ->
            dialogInterface.dismiss()
        }, null)
    }

    /**
     * The password field shakes first, and the dialog appears only when the animation ends;
     * dismissing it keeps the user on this screen to try again.
     */
    override fun showMessage(message: String) {
        onRegisterStart()
        mEtInputPassword.shake(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                showLoginConfirmDialog(requireFragmentActivity(), "", message,
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        dialogInterface.dismiss()
                    },
                    null
                )
            }
        })
    }

    /**
     * This behaves like showToast: the progress is hidden, and confirming the dialog returns to
     * the login main screen.
     */
    override fun showError(message: String) {
        onRegisterStart()
        showLoginConfirmDialog(requireFragmentActivity(), "", message, DialogInterface.OnClickListener { dialogInterface, i ->
            dialogInterface.dismiss()
            navigateToLoginMain()
        }, null)
    }

    override fun onRegisterStart() {
        progressManager.hide()
    }

    override fun onRegisterSuccess() {
        mBtnDisable.setText(R.string.login_checksum_nextstep)
        mBtnFinishRegister.setText(R.string.login_checksum_nextstep)
    }

    /**
     * The elapsed time from faManager goes into the sign-up finish event, then the phone from the
     * arguments is recorded for analytics and stored in loginMainManager.
     */
    override fun setLoading(isLoading: Boolean) {
        val elapsedTime = faManager.getElapsedTime()
        AnalyticsTracker.getInstance().logSignUp(getString(R.string.fa_login_method_phone), getString(R.string.fa_login_status_finish), elapsedTime)
        AnalyticsTracker.getInstance().setPhone(viewModel.countryCode, viewModel.phoneNumber)
        loginMainManager.setCellPhone(viewModel.phoneNumber)
        loginMainManager.setCountryCode(viewModel.countryCode)
        mainViewModel.triggerRefresh()
    }

    /**
     * The route is found by string resource, given the login route config, and dispatched from the
     * host activity with no extra data.
     */
    private fun navigateToLoginMain() {
        with(AppRouter.Lookup.findStringRoute(R.string.routingLoginMainFragment)) {
            applyLoginRouteConfig(this)
            dispatch(requireActivity(), null)
        }
    }

}
