/*
 * Serves as the member-zone entry screen for visitors. The action bar title is chosen from two
 * feature flags. The login button sends a logged-in user to BrivaNorFragmentV2 and everyone else
 * to the login main route. A logged-in user is also routed to BrivaNorFragmentV2 at once, and
 * onResume then finishes the host activity.
 */
package com.torlanix.module.login.fragments

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.ActivityHelper
import com.torlanix.shop.s039996.R
import app.tracking.AnalyticsTracker
import app.config.AppConfig
import app.coupon.nav.args.AppRoutes
import app.config.data.FeatureModule
import app.login.button.mode.AppModeMember
import app.navigation.route.IntentRouter
import app.prompt.CoroutineUtils
import app.util.common.report.ErrorReporter
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.brivanor.v2.BrivaNorFragmentV2
import com.torlanix.module.login.ui.LoginAppButton

class LoginSimpleFragment : ActionBarFragment() {

    private lateinit var btnLogin: LoginAppButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.login_simple, container, false)
        btnLogin = view.findViewById(R.id.btn_login)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This throws NullPointerException if the fragment is not attached.
        val context: Context = getContext()!!
        PreferenceManager.getDefaultSharedPreferences(context).run {
            // The title is brivanor_actionbar_title if LocationMember or MemberModule is enabled,
            // and actionbar_title_brivanor only when both are off; for example, LocationMember off
            // with MemberModule on gives brivanor_actionbar_title.
            setActionBarTitle(if (AppConfig.instance.isEnabled(FeatureModule.LocationMember)) {
                context.getString(R.string.brivanor_actionbar_title)
            } else {
                if (AppConfig.instance.isEnabled(FeatureModule.MemberModule)) {
                    context.getString(R.string.brivanor_actionbar_title)
                } else {
                    context.getString(R.string.actionbar_title_brivanor)
                }
            })
        }
        ActivityHelper.instance.update(activity)
        btnLogin.setLoginAppMode(AppModeMember(context))
        // A visitor logs in first (the member zone's launch does not pass the router's login check)
        btnLogin.setOnClickListener {
            // The login state is checked at click time, so logging in elsewhere changes where the
            // button leads.
            if (ErrorReporter.isLoggedIn()) {
                CoroutineUtils.createFragmentRoute(BrivaNorFragmentV2::class.java, Bundle()).navigate(getContext())
            } else {
                AppRoutes.routeLoginMain().navigate(getContext())
            }
        }
        // The member zone is also opened right away for a member
        if (ErrorReporter.isLoggedIn()) {
            CoroutineUtils.createFragmentRoute(BrivaNorFragmentV2::class.java, Bundle()).navigate(getContext())
        }
    }

    override fun onResume() {
        super.onResume()

        // A logged-in user ends the host activity here before the view event is logged, so only
        // visitors produce the analytics view.
        if (ErrorReporter.isLoggedIn()) {
            activity?.finish()
            return
        }
        AnalyticsTracker.getInstance().logView(getString(R.string.fa_vip_member), null, null, false)
    }

}
