/*
 * Screen that forces the user to choose a new password and then returns to the main login page.
 * onAttach builds the ForceResetPasswordPresenter from the phone and shop values in the arguments,
 * and onCreateView wires up the password box and login button. A click validates the password
 * before launching resetPasswordCoroutine on the presenter's scope. Success is observed through
 * the activity-scoped LoginViewModel, which copies the phone details into LoginMainManager.
 * Lifecycle callbacks clear the presenter's disposables on stop and cancel its job on detach.
 */
package com.torlanix.module.login.forceresetpassword

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.theme.CmsColor
import app.ui.theme.UiUtils
import app.login.ui.LoginViewModel
import app.feature.login.R
import login.firstdownload.LoginSession
import i.a.a.b.forcereset.DismissDialogListener
import i.a.a.b.forcereset.ForceResetPasswordPresenter
import i.a.a.b.forcereset.ForceResetPasswordRepository
import i.a.a.b.forcereset.LoginFragmentTransactionConfigurator
import i.a.a.b.forcereset.resetPasswordCoroutine
import app.login.manager.LoginMainManager
import app.login.manager.ProgressBarManager
import login.password.PasswordValidator
import app.router.AppRouter
import app.router.argument.LazyViewModel
import app.coupon.nav.args.ForceResetPasswordFragmentArgs
import com.torlanix.base.views.custom.CustomInputTextLayout
import kotlinx.coroutines.launch

class ForceResetPasswordFragment : Fragment() {

    private val viewModel = LazyViewModel(ForceResetPasswordFragmentArgs::class, ArgumentsGetter(this))

    private lateinit var rootView: View

    private lateinit var presenter: ForceResetPasswordPresenter

    private lateinit var passwordInputBox: CustomInputTextLayout

    private lateinit var loginButton: Button

    /**
     * Exposes the parsed arguments; this throws if the fragment has no arguments Bundle.
     */
    fun getViewModel() : ForceResetPasswordFragmentArgs {
        return viewModel.value
    }

    /**
     * Opens the main login fragment with the reset-flow transaction configurator applied.
     */
    fun navigateToLogin() {
        val routeMeta = AppRouter.lookup
            .findStringRoute(R.string.routingLoginMainFragment)
        routeMeta.configure(LoginFragmentTransactionConfigurator)
        routeMeta.dispatch(activity, null)
    }

    /**
     * Progress is hidden first, and the dialog opens only after the shake animation ends, so the
     * shake and the dialog do not overlap.
     */
    fun showPasswordError(message: String) {
        hideLoading()
        passwordInputBox.shake(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                UiUtils.showLoginConfirmDialog(context, "", message, DismissDialogListener, null)
            }
        })
    }

    /**
     * Runs before onCreateView, so the presenter already exists when the button and observer are
     * wired; reading viewModel.value here requires the arguments to be set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val shopId = viewModel.value.shopId
        presenter = ForceResetPasswordPresenter(
            this,
            ForceResetPasswordRepository(
                viewModel.value.countryCode, viewModel.value.countryProfileId,
                viewModel.value.phoneNumber, shopId
            )
        )
        // LoginSession shares the presenter's disposables, so the clear in onStop also cancels its
        // subscriptions.
        presenter.listener = LoginSession(context, shopId, presenter.disposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        rootView = inflater.inflate(R.layout.login_force_reset_password_fragment, container, false)

        passwordInputBox = rootView.findViewById(R.id.passwordInputBox)
        // Masking, the visibility toggle and the text watcher are all set up before the view is
        // returned; the watcher drives the button state.
        passwordInputBox.setPasswordType()
        passwordInputBox.enablePasswordToggle()
        passwordInputBox.setTextChangedListener(passwordTextWatcher)
        passwordInputBox.setupEditAction()

        loginButton = rootView.findViewById(R.id.loginButton)
        CmsColor.getInstance().applyButtonTheme(loginButton)
        // The button starts disabled, so typing five characters keeps it greyed out and the sixth
        // character enables it.
        setLoginEnabled(false)
        loginButton.setOnClickListener {
            UiUtils.hideKeyboard(loginButton.context, loginButton)
            val password = passwordInputBox.text
            val context = requireContext()
            // The watcher checks only length, while PasswordValidator decides whether the password
            // is valid; a rejected password is reported through the presenter's view, which is
            // this fragment.
            if (!PasswordValidator.isValid(password)) {
                val fragment = presenter.view
                fragment.showPasswordError(fragment.resources.getString(R.string.login_setting_passwd_error))
            } else {
                // Progress is shown before the coroutine launches; showPasswordError hides it
                // again through hideLoading.
                ProgressBarManager.getInstance().show()
                // The coroutine runs on the presenter's scope, whose job is cancelled in onDetach;
                // true is passed as a fixed value.
                presenter.scope.launch { resetPasswordCoroutine(true, presenter, context, password) }
            }
        }

        // The ViewModel is scoped to the activity, so this LoginViewModel instance is shared
        // across the activity, and observing with viewLifecycleOwner stops updates once the view
        // is destroyed.
        val sharedViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        sharedViewModel.loginSuccess.observe(viewLifecycleOwner, Observer {
            // Only an explicit true acts on the result; false or null is ignored.
            if (it == true) {
                LoginMainManager.getInstance().cellPhone = presenter.cellPhone
                LoginMainManager.getInstance().countryCode = presenter.countryCode
                sharedViewModel.triggerRefresh()
            }
        })
        return rootView
    }

    internal fun setLoginEnabled(enabled: Boolean) {
        if (enabled) {
            // The theme is reapplied because the disabled branch replaced the button's background
            // tint.
            CmsColor.getInstance().applyButtonTheme(loginButton)
            loginButton.isEnabled = true
        } else {
            // The disabled look uses the same dark colour for both tint arguments.
            UiUtils.tintBackground(
                loginButton,
                ContextCompat.getColor(rootView.context, R.color.cms_color_black_865),
                ContextCompat.getColor(rootView.context, R.color.cms_color_black_865)
            )
            loginButton.isEnabled = false
        }
    }

    fun hideLoading() {
        ProgressBarManager.getInstance().hide()
    }

    override fun onDetach() {
        super.onDetach()
        // Cancelling the job stops a running resetPasswordCoroutine once the fragment leaves its
        // activity.
        presenter.job.cancel()
    }

    override fun onStop() {
        super.onStop()
        // Disposables are cleared on stop rather than on pause, so subscriptions survive a pause
        // that does not reach onStop.
        presenter.disposables.compositeDisposable.clear()
    }

    override fun onPause() {
        super.onPause()
        passwordInputBox.hideSoftKeyboard()
    }

    override fun onResume() {
        super.onResume()
        passwordInputBox.showSoftKeyboard()
    }

    // Enables the login button once the password has at least 6 characters
    private val passwordTextWatcher = object : TextWatcher {
        // These empty callbacks are required by the TextWatcher interface.
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // The watcher is a property initialised at construction, so it is ready by the time
        // onCreateView registers it.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            setLoginEnabled(s.length >= 6)
        }
    }

}
