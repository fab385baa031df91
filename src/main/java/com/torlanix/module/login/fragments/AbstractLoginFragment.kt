/*
 * Gives login pages common access to the login singletons through getters that look them up on
 * every read. It also provides the host activity, captured on attach, and a disposables container
 * cleared in onDestroy. LoginTimeRecorder wraps FaTracker's elapsed time in an ElapsedTimer, or
 * gives null when FaTracker has none.
 */
package com.torlanix.module.login.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.base.rx.CompositeDisposableHelper
import app.login.main.presenter.LoginFrameRouteConfigurator
import app.login.manager.FaTracker
import app.login.manager.LoginMainManager
import app.login.manager.ProgressBarManager
import com.torlanix.nineyirouter.RouteMeta

/**
 * Base of the login pages shown in the login activity: the shared login managers, the host
 * activity, and the page's subscriptions, which are disposed with the page.
 */
abstract class AbstractLoginFragment : Fragment() {
    /**
     * Assigned only when the attached context is a FragmentActivity. Reading it before attach, or
     * under any other host, throws UninitializedPropertyAccessException.
     */
    lateinit var loginActivity: FragmentActivity

    val compositeDisposableHelper = CompositeDisposableHelper()

    val faManager: FaTracker
        get() = FaTracker.getInstance()

    val progressManager: ProgressBarManager
        get() = ProgressBarManager.getInstance()

    val loginMainManager: LoginMainManager
        get() = LoginMainManager.getInstance()

    /** Times the login flow for its finish event, from the login page's mark in FaTracker. */
    val loginTimeRecorder: LoginTimeRecorder
        get() = LoginTimeRecorder(faManager)

    class LoginTimeRecorder(private val tracker: FaTracker) {
        /** Null when no login page was marked (no timestamp source). */
        val timer: ElapsedTimer?
            get() = tracker.elapsedTime?.let { ElapsedTimer(it) }
    }

    class ElapsedTimer(private val elapsedMillis: Long) {
        fun getElapsedMillis(): Long = elapsedMillis
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentActivity) {
            loginActivity = context
        }
    }

    /**
     * requireActivity throws IllegalStateException when the page is not attached, unlike
     * loginActivity, which keeps its last value.
     */
    fun requireFragmentActivity(): FragmentActivity = requireActivity()

    /**
     * A page opened from a login page replaces it inside the login content frame.
     */
    fun applyLoginRouteConfig(routeMeta: RouteMeta) {
        routeMeta.configure(LoginFrameRouteConfigurator)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes the page's subscriptions but leaves the container usable.
        compositeDisposableHelper.compositeDisposable.clear()
    }
}
