/*
 * Builds the login screen in code: a vertical layout with the toolbar on top and a frame below it.
 * The frame holds both the login page container and a centred progress bar that starts hidden.
 * onCreate reads shop settings from the login component, then hands adapters wrapping this
 * activity to the singleton login managers, so login pages act on this activity through them. When
 * the activity finishes, onDestroy takes them back. A shared LoginViewModel drives the end of the
 * flow: a success event sets RESULT_OK, and a refresh event reroutes and finishes.
 */
package com.torlanix.module.login

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.core.module.login.di.LoginComponentImpl
import app.core.shared.facebook.AnalyticsLogger
import app.login.manager.FaTracker
import app.login.manager.ImageLoaderManager
import app.login.manager.LoginFlowManager
import app.login.manager.LoginMainManager
import app.login.manager.ProgressBarManager
import app.login.manager.ToolbarManager
import app.login.ui.BackClickListener
import app.login.ui.ImageLoaderAdapter
import app.login.ui.LoginCallbacks
import app.login.ui.LoginModule
import app.login.ui.LoginTypeAdapter
import app.login.ui.LoginViewModel
import app.login.ui.ProgressViewAdapter
import app.login.ui.RouteHandler
import app.login.ui.TimeTrackerAdapter
import app.login.ui.ToolbarController
import com.torlanix.shop.s039996.R
import app.login.ui.prefs.LoginPrefs
import app.member.sync.MemberHelper
import app.util.FavoriteStore
import com.torlanix.module.login.main.LoginMainFragment

/**
 * The login activity: a toolbar, the frame the login pages are shown in (the login main page
 * first), and a loading indicator. While it is open, the shared login managers act on it.
 */
class LoginMainActivity : AppCompatActivity() {
    var toolbar: Toolbar? = null
    var loadingView: View? = null

    /** Read and stamped by TimeTrackerAdapter for the login timing. */
    var cacheTime: Long = 0L
    var expireTime: Long = 0L

    /** The result this activity finishes with: RESULT_OK once a login succeeded. */
    var loginStatus: Int = Activity.RESULT_CANCELED

    lateinit var loginTypePrefs: LoginPrefs
    lateinit var mMemberHelper: MemberHelper
    lateinit var mFbComponent: AnalyticsLogger
    lateinit var mVersionName: String
    var logoRes: Int = 0
    var favoriteStore: FavoriteStore? = null

    /**
     * Fetched lazily, because a ViewModelProvider cannot be built from the activity before it is
     * attached. The first access is in onCreate.
     */
    val loginViewModel = lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    /**
     * Shows the loading indicator while the work after a login (member data, favourites, coupons)
     * runs.
     */
    val flowDelegate = FlowDelegate()

    inner class FlowDelegate {
        fun onFlowStart(context: Context) {
            // The indicator is whatever progress view ProgressBarManager holds, which onCreate
            // sets to an adapter over this activity.
            ProgressBarManager.getInstance().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the login module to hold a LoginComponentImpl; any other component
        // type throws ClassCastException here.
        val component = LoginModule.getInstance().component as LoginComponentImpl
        mVersionName = component.versionName
        logoRes = component.logoResId
        mFbComponent = component.facebookComponent
        loginTypePrefs = LoginPrefs(this)
        mMemberHelper = MemberHelper(this)
        favoriteStore = FavoriteStore(this)

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val bar = Toolbar(this)
        root.addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        val body = FrameLayout(this)
        // The transaction at the end of onCreate replaces into this id, so the view carrying it
        // must be in the content view before that commit.
        val content = FrameLayout(this).apply { id = R.id.id_login_conetnt_frame }
        body.addView(content, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // The progress bar sits in the same FrameLayout as the content and is added after it, so
        // it is drawn over the login page, centred.
        val loading = ProgressBar(this).apply { visibility = View.GONE }
        body.addView(loading, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        // A height of 0 with weight 1 makes the body fill whatever height the toolbar leaves.
        root.addView(body, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        toolbar = bar
        loadingView = loading
        setSupportActionBar(bar)
        bar.setNavigationOnClickListener(BackClickListener(this))

        // Each manager is a process-wide singleton. Assigning here points it at this activity and
        // replaces whatever it held before.
        ProgressBarManager.getInstance().progressView = ProgressViewAdapter(this)
        ImageLoaderManager.getInstance().imageLoader = ImageLoaderAdapter(this)
        ToolbarManager.getInstance().toolbarController = ToolbarController(this)
        FaTracker.getInstance().timestampSource = TimeTrackerAdapter(this)
        LoginMainManager.getInstance().loginFlowListener = LoginCallbacks(this, this)
        LoginFlowManager.getInstance().locationActionListener = LoginTypeAdapter(this)

        // Only true counts. False or null leaves loginStatus at its default of RESULT_CANCELED.
        loginViewModel.value.loginSuccess.observe(this) { success ->
            if (success == true) {
                loginStatus = Activity.RESULT_OK
                setResult(Activity.RESULT_OK)
            }
        }
        // The login screens ask for a refresh once the login is done: the login router opens the page that a login
        // route carries (its realFragmentName, realScheme or redirectUrl), and the login screen closes
        val loginRouter = RouteHandler(component.loginDelegate, component.fragmentPredicate, component.activityNavigator)
        loginViewModel.value.refreshEvent.observe(this) { refresh ->
            if (refresh == true) {
                loginRouter.refresh(this)
                // handleIntent runs only when the launching extras contain realFragmentName;
                // otherwise the refresh alone happens before the screen finishes.
                if (intent.extras?.containsKey("realFragmentName") == true) loginRouter.handleIntent(this)
                finish()
            }
        }

        // After recreation the fragment manager restores the page already shown, so the login main
        // page is added only on first creation; adding it again would put a second copy over the
        // first.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.id_login_conetnt_frame, LoginMainFragment())
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The managers outlive this activity, so they are cleared to let it go.
        if (isFinishing) {
            ProgressBarManager.getInstance().progressView = null
            ImageLoaderManager.getInstance().imageLoader = null
            ToolbarManager.getInstance().toolbarController = null
            FaTracker.getInstance().timestampSource = null
            LoginMainManager.getInstance().loginFlowListener = null
            LoginFlowManager.getInstance().locationActionListener = null
        }
    }
}
