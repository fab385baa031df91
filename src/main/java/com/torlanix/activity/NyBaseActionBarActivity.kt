/*
 * Base activity that localizes its context from the language settings, registers with the Play
 * in-app update manager and reacts to install-state changes. It also tints the status bar and
 * toolbar overflow icon from CMS colors. A connectivity receiver is kept inside networkReceiver:
 * it is registered whenever the window gains focus and unregistered on pause, so at most one
 * instance is registered at a time. appUpdateManager is created in onCreate, and onStateUpdate and
 * onDestroy rely on it being set by then.
 */
package com.torlanix.activity

import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import app.ApiClientManager
import app.telmetix.TelmeTixFlags
import app.main.activity.UpdateActionListener
import app.settings.locale.LanguageConfig
import app.main.base.network.ConnectivityReceiver
import app.main.base.network.DebouncedClickListener
import app.main.base.provider.app.ApplicationProvider
import app.main.base.provider.toolbar.ToolbarManager
import app.main.base.ui.window.WindowHelper
import app.util.locale.LocaleUtils
import app.ui.theme.CmsColor
import app.ui.theme.ElevationLevel
import app.ui.theme.ThemeKey
import com.torlanix.shop.s039996.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import java.util.Locale

/**
 * Base Activity collecting functionality for all sub-classes
 */
open class NyBaseActionBarActivity : AppCompatActivity(), InstallStateUpdatedListener {

    /**
     * Initialized in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Holds the currently registered connectivity receiver in its receiver property, or null when
     * none is registered.
     */
    var networkReceiver = DebouncedClickListener()

    var windowHelper = WindowHelper()
    /**
     * Subclasses can set this to false to skip registering the connectivity receiver on focus.
     */
    @JvmField
    var receiverEnabled = true

    /**
     * Applied through ElevationLevel.elevate on every resume; subclasses override it to change the
     * level.
     */
    open val elevationLevel: ElevationLevel
        get() = ElevationLevel.LevelOne

    override fun applyOverrideConfiguration(newConfig: Configuration) {
        val languageConfig = LanguageConfig(this)

        // The default tag must have the form language-region, because index 1 is read below; for
        // example, "de-AT" yields "de" here and "AT" below.
        val defaultLanguage = languageConfig.defaultLanguage.split("-".toRegex())
                .toTypedArray()
        var languageCode = defaultLanguage[0]
        val locale = Locale.forLanguageTag(languageConfig.switchLanguage)
        // Locale.getLanguage returns an empty string for an empty switch tag, in which case the
        // default language code is kept.
        if (locale.language.isNotEmpty()) {
            languageCode = locale.language
        }

        val defaultCountry = languageConfig.defaultLanguage.split("-".toRegex())
                .toTypedArray()
        var countryCode = defaultCountry[1]
        val locale1 = Locale.forLanguageTag(languageConfig.switchLanguage)
        // Locale.getCountry returns an empty string for a switch tag with no region, in which
        // case the default country is kept.
        if (locale1.country.isNotEmpty()) {
            countryCode = locale1.country
        }

        // Worked case: default "de-AT" with switch "fr" gives language "fr" and no switch region,
        // so the result is Locale("fr", "AT").
        newConfig.setLocale(Locale(languageCode, countryCode))
        super.applyOverrideConfiguration(newConfig)
    }

    override fun attachBaseContext(base: Context) {
        val systemFingerPrint = "robolectric"
        // When running under Robolectric, the base context is attached unchanged; otherwise both
        // this context and the shared ApiClientManager context are localized first, and then the
        // language override is applied.
        if (systemFingerPrint == Build.FINGERPRINT) {
            super.attachBaseContext(base)
        } else {
            super.attachBaseContext(LocaleUtils.applyLocale(base))
            ApiClientManager.appContext = LocaleUtils.applyLocale(ApiClientManager.appContext)
            applyOverrideConfiguration(base.resources.configuration)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The listener is removed again in onDestroy, or earlier once a terminal install status
        // arrives.
        appUpdateManager.registerListener(this)

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = CmsColor.getInstance().darkenColor(
                ApplicationProvider.getApplicationInstance().appResources.getColor(
                    R.color.bg_statusbar),
                R.color.default_main_theme_color_darken)
        }
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        ToolbarManager.getInstance().helper.bindToolbar(toolbar)
        // Callers must pass a non-null toolbar; null passes through super and bindToolbar and then
        // throws here.
        val overflowIcon = toolbar!!.overflowIcon
        if (overflowIcon != null) {
            val wrapDrawable = DrawableCompat.wrap(overflowIcon)
            DrawableCompat.setTint(wrapDrawable.mutate(), CmsColor.getInstance().getThemeColor(ThemeKey.getCurrentTheme(), R.color.default_sub_theme_color))
            toolbar.overflowIcon = wrapDrawable
        }
    }

    override fun onPause() {
        // Each flag is cleared once used, so it affects only this one pause; telmeTixEnabled takes
        // precedence over telmeTixVisible.
        if (TelmeTixFlags.telmeTixEnabled) {
            TelmeTixFlags.telmeTixEnabled = false
            overridePendingTransition(R.anim.enter_bottom, R.anim.none_anim)
        } else if (TelmeTixFlags.telmeTixVisible) {
            TelmeTixFlags.telmeTixVisible = false
            overridePendingTransition(R.anim.enter_right, R.anim.none_anim)
        } else {
            overridePendingTransition(R.anim.none_anim, R.anim.none_anim)
        }

        super.onPause()

        updateWindowManager()

        // The receiver is cleared after unregistering, so the next focus gain registers a fresh
        // one and this block never unregisters the same receiver twice.
        networkReceiver.run {
            receiver?.let {
                unregisterReceiver(it)
                receiver = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ElevationLevel.elevate(this, elevationLevel)
    }

    override fun onDestroy() {
        appUpdateManager.unregisterListener(this)
        super.onDestroy()
    }

    override fun onStateUpdate(state: InstallState) {
        // Terminal or UI-requiring statuses stop listening; DOWNLOADED offers the install action;
        // any other status, such as downloading, is ignored.
        when (state.installStatus()) {
            InstallStatus.UNKNOWN,
            InstallStatus.INSTALLED,
            InstallStatus.FAILED,
            InstallStatus.CANCELED,
            InstallStatus.REQUIRES_UI_INTENT -> {
                appUpdateManager.unregisterListener(this)
            }

            InstallStatus.DOWNLOADED -> {
                // The snackbar is only shown while this window has focus, so a backgrounded
                // activity drops the notice.
                if (hasWindowFocus()) {
                    Snackbar.make(window.decorView.findViewById(android.R.id.content), getString(R.string.in_app_update_downloaded), Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.ok), UpdateActionListener(this))
                        .setBackgroundTint(getColor(R.color.snack_bar_background))
                        .setTextColor(getColor(R.color.cms_color_white))
                        .setActionTextColor(getColor(R.color.cms_color_regularBlue))
                        .apply { show() }
                }
            }
        }
    }

    fun updateWindowManager() {
        // Does nothing until the helper has an anchor view; the window manager comes from that
        // view's context.
        windowHelper.anchorView?.let {
            windowHelper.updateWindow(it.context.getSystemService(WINDOW_SERVICE) as WindowManager)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && receiverEnabled) {
            val networkHandler = object : DebouncedClickListener.Listener() {
            }
            networkReceiver.run {
                // Focus can be gained many times, so any previous receiver is unregistered before
                // the new one replaces it.
                receiver?.let { unregisterReceiver(it) }

                // Inside run, this refers to networkReceiver, so the receiver gets the holder, the
                // empty handler object and the activity.
                receiver = ConnectivityReceiver(this, networkHandler, this@NyBaseActionBarActivity)
                registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            }
        }
    }

    companion object {

        // Lets callers refresh the window of the given activity through its window helper
        @JvmStatic
        fun updateWindowFor(activity: NyBaseActionBarActivity) {
            activity.updateWindowManager()
        }
    }

}
