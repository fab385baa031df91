/*
 * Shows a third-party sign-in page in a web view and watches its navigations for the success
 * redirect. The page address comes from the fragment arguments in onCreate.
 * ThirdPartyOAuthViewClient, installed through createWebViewClient, checks each URL against that
 * address's host and the success path, stores the access_token value on LoginMainManager, finishes
 * the activity and posts a sticky ThirdPartyLoginEvent. Back presses are swallowed while the
 * success page is showing.
 */
package com.torlanix.module.login.fragments

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import app.core.ProgressHelper
import app.login.manager.LoginMainManager
import app.router.argument.LazyViewModel
import app.coupon.nav.args.LoginThirdPartyReadyWebFragmentArgs
import com.torlanix.module.login.models.ThirdPartyLoginEvent
import com.torlanix.web.WebViewContentActivity
import com.torlanix.web.WebViewWithControlsFragment
import de.greenrobot.event.EventBus

class LoginThirdPartyReadyWebFragment : WebViewWithControlsFragment() {

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press, so the user cannot leave the success page; any
        // other page falls back to the base behaviour.
        return if (webView?.url?.contains("/v2/Login/ThirdpartyOAuthSuccess") == true) {
            true
        } else super.onBackPressed()
    }

    override fun createWebViewClient(): WebViewClient {
        return ThirdPartyOAuthViewClient()
    }

    inner class ThirdPartyOAuthViewClient : PageViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (isOAuthSuccessUrl(url) && url.contains("access_token")) {
                val params = url.split("&").toTypedArray()
                var tokenParam: String? = null
                for (param in params) {
                    if (param.contains("access_token")) {
                        tokenParam = param
                        break
                    }
                }
                var accessToken = ""
                if (tokenParam != null) {
                    val tt = tokenParam.split("=").toTypedArray()
                    if (tt.size == 2) accessToken = tt[1]
                }
                // With no token found nothing is stored, and the page still loads through the base
                // client.
                if (accessToken.isNotEmpty()) {
                    val loginMainManager = LoginMainManager.getInstance()
                    loginMainManager.accessToken = accessToken
                    activity!!.finish()
                    // Posted as sticky so a subscriber that registers afterwards, such as
                    // LoginMainFragment through registerSticky, still receives it.
                    EventBus.getDefault().postSticky(ThirdPartyLoginEvent())
                }

            }
            return super.shouldOverrideUrlLoading(view, url)
        }

    }

    private fun isOAuthSuccessUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // A null extraUrl, or one without a host, makes every URL fail this check; the host
        // comparison ignores case.
        val expectedHost = viewModel.extraUrl?.let { Uri.parse(it).host }
        return expectedHost != null &&
                uri.host.equals(expectedHost, ignoreCase = true) &&
                uri.path?.contains("/v2/Login/ThirdpartyOAuthSuccess") == true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ProgressHelper.instance.setProgressVisible(activity, false)
        if (activity is WebViewContentActivity) {
            val webViewActivity = activity as WebViewContentActivity
            webViewActivity.showBackButton()
        }
    }

    private val viewModel: LoginThirdPartyReadyWebFragmentArgs by LazyViewModel(LoginThirdPartyReadyWebFragmentArgs::class) {
        // Reading viewModel without arguments throws, so onCreate fails fast when the fragment was
        // created without them.
        arguments
                ?: throw IllegalStateException("Fragment ${this@LoginThirdPartyReadyWebFragment} has null arguments")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.url = viewModel.extraUrl
    }
}
