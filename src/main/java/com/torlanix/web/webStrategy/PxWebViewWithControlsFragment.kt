/*
 * A web fragment that passes the device location to the page and opens SMS links and configured
 * third-party app links outside the WebView. It also sets the host activity's toolbar from query
 * parameters of each loaded page. Location updates start on resume and stop on pause or after the
 * first fix, leaving the latest fix in lastLocation for the page's GET_LOCATION call.
 * PxWebViewClient sets app cookies whenever the request host changes. After each page finishes,
 * applyUrlFlags reads isReloadShow, isCloseShow and isBackShow to show or hide the menu items and
 * the back arrow. onBackIntercepted uses the same isBackShow rule to decide whether back closes
 * the activity.
 */
package com.torlanix.web.webStrategy

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.NyShoppingCart
import app.util2.AppLogger
import app.config.AppConfig
import app.core.common.config.social.ThirdPartyApp
import app.util.LocationListener
import app.util.NyLocation
import app.util.PermissionHelper
import app.util3.CommonHelpers
import app.prompt.CoroutineUtils
import app.lib.common.report.ErrorReporter
import com.tbruyelle.rxpermissions2.Permission
import com.torlanix.base.helper.NyLocationManagerV2
import com.torlanix.web.WebViewContentActivity
import com.torlanix.web.WebViewWithGetContactsJSInterfaceFragment

class PxWebViewWithControlsFragment : WebViewWithGetContactsJSInterfaceFragment() {
    /**
     * Null until the first fix. The listener stores one fix and then stops updates, so the value
     * stays the same until the next onResume or permission grant restarts them.
     */
    var lastLocation: NyLocation? = null
    /**
     * Host of the previous intercepted request, compared so that cookies are set again only when
     * consecutive requests change host.
     */
    private var lastHost: String? = null

    /**
     * Assigned in onCreate; onResume and onPause depend on that having run first.
     */
    private lateinit var locationManagerV2: NyLocationManagerV2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        locationManagerV2 = NyLocationManagerV2(
                permissionRequester,
                object : LocationListener {
                    override fun onLocationChanged(location: NyLocation) {
                        lastLocation = location
                        locationManagerV2.stopLocationUpdates()
                    }
                },
                null)
    }

    override fun onPause() {
        super.onPause()
        locationManagerV2.stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        locationManagerV2.startLocationUpdates()
    }

    /**
     * Does nothing unless the fragment sits in a WebViewContentActivity; the drawer is disabled
     * along with hiding the arrow.
     */
    private fun hideBackButton() {
        (context as? WebViewContentActivity)?.run {
            toolbar?.setNavigationIcon(null)
            drawerEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideBackButton()

        // Called after the activity's own cart setup, and always with false, whatever the activity
        // was opened with.
        NyShoppingCart.instance.setup(activity, false)
    }

    override fun createWebViewClient(): WebViewClient {
        return PxWebViewClient()
    }

    /**
     * A grant starts location updates, and a denial shows the timed settings dialog. A retry
     * request asks again at once, while a rationale request and a per-permission result do
     * nothing.
     */
    override fun requestLocationPermission() {
        permissionRequester.checkAndRequest(
                activity,
                object : PermissionHelper.PermissionListener {
                    override fun onPermissionResult(permission: Permission) {
                        // don't use now. ignore.
                    }

                    override fun onRationaleRequired(requestAgainInvokable: () -> Unit) { }

                    override fun onPermissionsGranted() {
                        locationManagerV2.startLocationUpdates()
                    }

                    override fun onPermissionsDenied() {
                        CommonHelpers.showTimedOutSettingDialog(activity, 0)
                    }

                    override fun onRetryRequested(requestAgainInvokable: () -> Unit) {
                        requestAgainInvokable.invoke()
                    }
                },
                Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * JavaScript interface calls arrive off the UI thread, so the reply to the page is posted to
     * it. With no fix yet the call returns without replying. With permission and a fix of latitude
     * 1.5 and longitude 2.5, the page gets post_location(true,1.5,2.5).
     */
    @JavascriptInterface
    fun GET_LOCATION() {
        val location = lastLocation ?: return
        activity?.runOnUiThread {
            webView?.loadUrl(
                "javascript:post_location(" +
                        "${hasLocationPermission()}," +
                        "${location.latitude}," +
                        "${location.longitude}" +
                        ")"
            )
        }
    }

    /**
     * A null requester counts as no permission.
     */
    private fun hasLocationPermission(): Boolean {
        val helper = permissionRequester
        return helper?.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION) ?: false
    }

    /**
     * Checks run in this order. A page whose WebView URL contains "/redeem/" goes to goto_last_url
     * in the page. Otherwise, a fragment URL with isBackShow=false closes the activity. Anything
     * else goes to the base class, so ".../list?isBackShow=false" finishes the activity.
     */
    override fun onBackIntercepted(): Boolean {
        val view = this.webView
        if (view != null) {
            val url = view.url
            if (url != null && url.contains("/redeem/")) {
                this.webView?.loadUrl("javascript:goto_last_url()")
                return true
            }
        }

        val currentUrl = Uri.parse(this.url)
        return if (!shouldShowBack(currentUrl)) {
            activity?.finish()
            true
        } else {
            super.onBackIntercepted()
        }
    }

    inner class PxWebViewClient : PageViewClient() {

        override fun onPageStarted(webView: WebView, url: String, bitmap: Bitmap?) {
            super.onPageStarted(webView, url, bitmap)
            progressBar.visibility = View.VISIBLE
        }

        /**
         * A URL is treated as a third-party app link if it starts with the configured Line or
         * Messenger pattern, or contains the PXPay pattern, ignoring case. A missing config entry
         * or pattern counts as no match. Links that match none of these go through the SMS check
         * or the default handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            if (AppConfig.instance
                    .findByName(ThirdPartyApp.Line)?.urlPattern
                    ?.let { url.startsWith(it, true) } != true
                && AppConfig.instance
                    .findByName(ThirdPartyApp.FBMessenger)?.urlPattern
                    ?.let { url.startsWith(it, true) } != true
                && AppConfig.instance
                    .findByName(ThirdPartyApp.PXPay)?.urlPattern
                    ?.let { url.contains(it, true) } != true) {

                // matches needs the whole URL to fit, so only URLs beginning with sms: or smsto:
                // are sent to the SMS app.
                val regex = Regex("^(sms:|smsto:).*")
                return if (regex.matches(url)) {
                    try {
                        startActivity(Intent().apply {
                            action = Intent.ACTION_SENDTO
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            data = Uri.parse(url)
                        })
                    } catch (e: Exception) {
                        // A failed launch is only logged, and the method still returns true, so
                        // the WebView never loads the sms link itself.
                        AppLogger.getInstance().recordException(Exception("logIntentFailedException: $e"))
                    }
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            // The patterns are tried in the same order as above, and the first match picks which
            // app's package is checked.
            val isAppInstalled = when {
                AppConfig.instance
                    .findByName(ThirdPartyApp.Line)?.urlPattern
                    ?.let { url.startsWith(it, true) } == true ->
                    ErrorReporter.isAppInstalled(context, AppConfig.instance.findByName(ThirdPartyApp.Line)?.packageName)
                AppConfig.instance
                    .findByName(ThirdPartyApp.FBMessenger)?.urlPattern
                    ?.let { url.startsWith(it, true) } == true ->
                    ErrorReporter.isAppInstalled(
                        context,
                        AppConfig.instance.findByName(ThirdPartyApp.FBMessenger)?.packageName)
                AppConfig.instance
                    .findByName(ThirdPartyApp.PXPay)?.urlPattern
                    ?.let { url.contains(it, true) } == true /*is pxpay*/ ->
                    ErrorReporter.isAppInstalled(
                        context,
                        AppConfig.instance.findByName(ThirdPartyApp.PXPay)?.packageName)
                else -> false
            }

            // The result tells whether the launch actually succeeded, so the page hears true only
            // when the package is present and an activity accepted the intent.
            var appInstalled = false
            if (isAppInstalled) {
                appInstalled = try {
                    startActivity(Intent().apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        data = Uri.parse(url)
                    })
                    true
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    false
                }
            }

            // The page is always told the outcome, and returning true keeps the WebView from
            // loading the app link. For example, a Line link with Line missing sends
            // isAppInstalled(false) and launches nothing.
            webView?.loadUrl(
                "javascript:isAppInstalled(${(isAppInstalled && appInstalled)}" +
                        ")"
            )

            return true
        }

        override fun onPageFinished(webView: WebView, url: String) {
            super.onPageFinished(webView, url)
            applyUrlFlags(this@PxWebViewWithControlsFragment, Uri.parse(url))
            progressBar.visibility = View.GONE
        }

        override fun onFormResubmission(view: WebView, dontResend: Message?, resend: Message?) {
            // Form data is always resent, with no prompt to the user.
            resend?.sendToTarget()
        }

        override fun shouldInterceptRequest(view: WebView, url: String?): WebResourceResponse? {
            if (url != null) {
                val uri = Uri.parse(url)
                val domain = "${uri.scheme}://${uri.host}/"
                val currentHost = Uri.parse(url).host
                if (null != currentHost && lastHost != currentHost) {
                    CoroutineUtils.setCookie(domain, "appVer", AppConfig.instance.buildType, uri.host, "/")
                    CoroutineUtils.setCookie(domain, "device", "Android", uri.host, "/")
                }
                lastHost = currentHost
            }
            return super.shouldInterceptRequest(view, url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private fun applyUrlFlags(fragment: PxWebViewWithControlsFragment, uri: Uri) {
            // Does nothing unless the host is a WebViewContentActivity. Each flag is shown unless
            // its parameter is exactly "false", so a page with no query parameters shows reload,
            // close and back.
            val contentActivity = fragment.context as? WebViewContentActivity ?: return

            contentActivity.setMenuItemsVisible(
                reloadVisible = uri.getQueryParameter("isReloadShow").toBooleanFromV8(),
                closeVisible = uri.getQueryParameter("isCloseShow").toBooleanFromV8()
            )

            if (fragment.shouldShowBack(uri)) {
                contentActivity.showBackButton()
            } else {
                contentActivity.toolbar?.setNavigationIcon(null)
                contentActivity.drawerEnabled = false
            }
        }

        /**
         * Only the exact, case-sensitive string "false" gives false; null, "False" and "0" all
         * give true.
         */
        private fun String?.toBooleanFromV8() = (this != "false")

    }

    // 不做任何處理
    override fun onDestroyViewCleanup() {
    }

    /**
     * Shared by applyUrlFlags and onBackIntercepted, so the back arrow's visibility and whether
     * back closes the activity always agree for a given URL.
     */
    fun shouldShowBack(uri: Uri): Boolean {
        return uri.getQueryParameter("isBackShow").toBooleanFromV8()
    }
}
