/*
 * Hosts the main login screen. Dependencies are taken from the LoginModule component in onAttach,
 * and onCreateView inflates the layout and wraps it in LoginViewImpl, whose presenter, session and
 * input view the later callbacks use. An activity-scoped LoginViewModel reports login success,
 * which is logged to analytics by login method before a refresh is triggered. The fragment
 * subscribes to EventBus with sticky delivery, so a ThirdPartyLoginEvent posted while it was not
 * registered is still handled and continues with a shop-account login. onStart and onPause save
 * and restore the window's soft input mode.
 */
package com.torlanix.module.login.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider

import com.torlanix.shop.s039996.R
import app.login.ui.LoginModule
import app.login.ui.LoginViewModel
import app.core.module.login.di.LoginComponent
import app.login.manager.ImageLoaderManager
import app.login.manager.LoginFlowManager
import app.login.manager.ToolbarManager
import app.login.main.presenter.LoginViewImpl
import app.config.AppConfig
import app.core.shared.facebook.AnalyticsLogger
import app.navi.identity.GuidProvider
import app.tracking.AnalyticsTracker
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.models.ThirdPartyLoginEvent
import de.greenrobot.event.EventBus

class LoginMainFragment : AbstractLoginFragment() {
    /**
     * lateinit and assigned only in onCreateView; the event handler, onPause and onDestroy read it
     * and throw if it was never set.
     */
    private lateinit var loginMainView: LoginViewImpl
    /**
     * Holds the soft input mode captured in onStart so onPause can restore it; stays 0 until the
     * first start.
     */
    private var savedSoftInputMode = 0
    var versionCode = 0
    lateinit var mVersionName: String
    lateinit var mIdManager: GuidProvider
    lateinit var mFbComponent: AnalyticsLogger

    /**
     * Fields are filled before super.onAttach, so they are ready by the time onCreateView builds
     * LoginViewImpl.
     */
    override fun onAttach(context: Context) {
        val loginComponent = LoginModule.getInstance().component as LoginComponent

        versionCode = loginComponent.versionCode
        mVersionName = loginComponent.versionName
        mIdManager = loginComponent.idManager
        mFbComponent = loginComponent.facebookComponent

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The toolbar menu is refreshed only when tracking is disabled, and a null controller is
        // skipped.
        if (!AppConfig.instance.isTrackingEnabled) {
            val toolbarController =
                ToolbarManager.getInstance().toolbarController
            toolbarController?.refreshMenu()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.login_main_view,
            container,
            false
        )
        loginMainView = LoginViewImpl(
            versionCode,
            mVersionName,
            view,
            requireFragmentActivity(),
            faManager,
            ImageLoaderManager.getInstance(),
            progressManager,
            mIdManager,
            mFbComponent
        )
        EventBus.getDefault().registerSticky(this)

        // Scoped to the activity, so this fragment shares one LoginViewModel instance with other
        // users of the same activity.
        val loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        // Bound to the view lifecycle, so the observer stops when the view is destroyed.
        loginViewModel.loginSuccess.observe(viewLifecycleOwner) {
            // A null or false value does nothing.
            if (it == true) {
                loginMainView.run {
                    val faPage = faManager.elapsedTime

                    // Facebook login is checked first. A shop account login is logged only when
                    // the account is not linked, and it is logged without page time. Whenever the
                    // value is true the refresh below still runs.
                    when {
                        LoginFlowManager.getInstance().isFacebookLogin -> {
                            AnalyticsTracker.getInstance().logLoginWithStatus(
                                mContext.getString(R.string.fa_login_method_facebook),
                                mContext.getString(R.string.fa_login_status_finish),
                                faPage
                            )
                        }
                        LoginFlowManager.getInstance().isShopAccountLogin -> {
                            if (!LoginFlowManager.getInstance().isShopAccountLinked) {
                                AnalyticsTracker.getInstance().logLoginWithStatus(
                                    mContext.getString(R.string.fa_login_method_shop_account),
                                    mContext.getString(R.string.fa_login_status_finish),
                                    null
                                )
                                AnalyticsTracker.getInstance().logLogin(context)
                            }
                        }
                    }

                    loginViewModel.triggerRefresh()
                }
            }
        }

        return view
    }

    @Suppress("UNUSED", "NotUsed_EventBusEvent")
    fun onEventMainThread(event: ThirdPartyLoginEvent?) {
        val mainView = loginMainView
        // Drop the handled event from the bus's sticky events
        val eventBus = EventBus.getDefault()
        // The handled event is removed only if the stored entry is this same instance, so a newer
        // event posted in the meantime is kept. The lock is taken on the same map the bus uses.
        // The event is dereferenced with !!, so a null event throws here.
        eventBus.removeStickyEvent(event!!)
        // The third-party sign-in ends here as a shop-account login using the view's current shop
        // account.
        mainView.presenter.apply {
            loginWithShopAccount(mainView.shopAccount)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().logView(getString(R.string.fa_login), null, null, false)
    }

    override fun onPause() {
        super.onPause()
        // Puts back the mode that onStart replaced with SOFT_INPUT_STATE_ALWAYS_HIDDEN.
        requireActivity().window.setSoftInputMode(savedSoftInputMode)
        // clear disposes every pending subscription of the login session, and the container can
        // still be reused afterwards.
        loginMainView.loginSession.disposables.compositeDisposable.clear()
        loginMainView.phoneNumberInputView.hideKeyboard()
    }

    override fun onDestroy() {
        super.onDestroy()

        // If no flow listener is set, no retry is signalled.
        val loginFlowManager = loginMainManager.loginFlowListener
        loginFlowManager?.onFlowRetry()

        loginMainView.presenter.apply {
            onStart()
        }
    }

    override fun onStart() {
        super.onStart()
        val windowManager =
            requireActivity().window
        // Read before the next line replaces it, so onPause restores the activity's earlier mode.
        savedSoftInputMode = windowManager.attributes.softInputMode
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Registration here is paired with unregistration in onStop; onCreateView has already
        // registered the fragment on its first start.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().registerSticky(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val loginFlowManager = loginMainManager.loginFlowListener
        // Results are forwarded only when a flow listener is set.
        loginFlowManager?.onActivityResultHandled(requestCode, resultCode, data)
    }
}
