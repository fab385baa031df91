/*
 * Sends the auth token from the navigation arguments once, on first creation, and reacts to two
 * ViewModel streams. A navigation event runs LoginSession's handling for the returned status and
 * referee info, then closes the activity. An error message appears in a dialog whose only way out
 * closes the activity. navigateToThirdPartyWeb is static and takes the fragment, so a holder of
 * just the fragment, like LoginResultCallback, can call it.
 */
package com.torlanix.module.login.fragments

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.config.AppConfig
import app.core.base.rx.CompositeDisposableHelper
import app.coupon.nav.args.AuthTokenLoginFragmentArgs
import app.launcher.ActivityLauncher
import app.login.listeners.AuthTokenLoginAction
import app.login.model.IndependentThirdPartyLoginRepo
import app.login.thirdparty.viewmodel.ThirdPartyLoginViewModel
import app.login.thirdparty.viewmodel.ThirdPartyLoginViewModelFactory
import app.shop.common.config.account.FacebookLoginInfo
import login.firstdownload.LoginSession

/**
 * Signs the member in with the auth token that a third-party app handed over. On success the
 * after-login work runs and the screen closes; a refused token is explained in a dialog; when the
 * request fails, the third-party login web page takes over.
 */
class AuthTokenLoginFragment : Fragment() {
    private val disposables = CompositeDisposableHelper()

    private val args: AuthTokenLoginFragmentArgs by lazy {
        AuthTokenLoginFragmentArgs.fromBundle(requireArguments())
    }

    private val viewModel: ThirdPartyLoginViewModel by lazy {
        // The factory hands the fragment's disposables to the ViewModel, so clearing them in
        // onDestroy also stops its requests. The ViewModel is scoped to this fragment.
        ViewModelProvider(this, ThirdPartyLoginViewModelFactory(IndependentThirdPartyLoginRepo(), disposables))
            .get(ThirdPartyLoginViewModel::class.java)
    }

    /**
     * The page whose login result is being handled.
     */
    class LoginResultCallback(val fragment: AuthTokenLoginFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Both observers use the fragment as lifecycle owner, so they receive events only while it
         * is started and are removed when it is destroyed.
         */
        viewModel.navigationEvent.observe(this) { info ->
            LoginSession(requireActivity(), AppConfig.shopId, disposables)
                .handleLoginType(info.status, info.refereeInfo)
            requireActivity().finish()
        }
        viewModel.errorMessage.observe(this) { message ->
            AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    requireActivity().finish()
                })
                .setCancelable(false)
                .show()
        }
        /**
         * Only on first creation, so a configuration change does not send the token a second time.
         */
        if (savedInstanceState == null) {
            viewModel.doThirdPartyLogin(
                args.authToken,
                FacebookLoginInfo(requireContext()).load(),
                AuthTokenLoginAction(LoginResultCallback(this))
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.compositeDisposable.clear()
    }

    companion object {
        /**
         * Opens the third-party login web page at the page's redirect link and closes this one.
         */
        @JvmStatic
        fun navigateToThirdPartyWeb(fragment: AuthTokenLoginFragment) {
            // Returns without navigating when the fragment is no longer attached to an activity.
            val activity = fragment.activity ?: return
            val launcher = ActivityLauncher.forFragment(LoginThirdPartyReadyWebFragment::class.java)
            launcher.bundle = Bundle().apply {
                // The redirect link goes under the same url extra key that ShoppingCartActivity
                // uses for its web page.
                putString("com.torlanix.extra.url", fragment.args.redirectUrl)
            }
            launcher.launch(activity)
            // Finishing after the launch means this page is not left waiting underneath the web
            // page.
            activity.finish()
        }
    }
}
