/*
 * Runs the payment step of the shopping cart checkout by hosting the pay web page inside the base
 * web view fragment, below a step tab header. The data manager is set in onAttach, so it is ready
 * when onCreate resets WebView cookies, sets a "trace-fr" cookie and reads the cart. onCreateView
 * places the base view under the header and exposes this fragment to page script as "android", so
 * the page can store AlipayHK EFT pay data that URL interception later reads. The inner
 * WebViewClient logs the fill-in and finish pages, shows the header only on the fill-in page,
 * flags failed EFT pay loads for reload in onResume, and sends URLs to DeepLinkRouter first.
 */
package com.torlanix.module.shoppingcart.ui.globalpayready

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.torlanix.base.views.dialog.AlertDialogFragment
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.web.WebViewWithControlsFragment

import com.torlanix.shop.cart.R
import app.shoppingcart.module.ShoppingCartModule
import com.torlanix.shop.cart.ui.dialog.AlertDialogBackToHomeListener
import com.torlanix.shop.cart.ui.dialog.AlertDialogCancelListener
import com.torlanix.shop.cart.ui.dialog.AlertDialogOkListener
import app.shoppingcart.deeplink.DeepLinkRouter
import app.core.base.data.cart.IShoppingCartDataManager
import i.a.a.a.callback.WebEventListener
import i.a.a.a.session.DependencyHolder
import app.payment.AliPayHelper
import app.payment.PaymentMethod
import app.prompt.CoroutineUtils
import app.webview.handler.BlankUrlHandler
import app.config.AppConfig
import app.config.BrowserDomainType
import app.util.ShoppingCartCounter
import app.util2.ShoppingCartCheckoutView
import app.util2.UrlUtils
import app.ui.theme.CmsColor
import app.tracking.AnalyticsTracker
import com.torlanix.flags.AppConfigFlags
import com.torlanix.adtrack.AdTrackHelper
import app.preferences.PromoCodePrefs

class GlobalPayReadyFragment : WebViewWithControlsFragment(), ShoppingCartCheckoutView {

    /**
     * Read again in onCreate and onActivityCreated; while null, payment and shipping analytics and
     * the whole pay-finish logging are skipped.
     */
    var shoppingCart: ShoppingCartV4? = null
    /**
     * Assigned in onAttach before super.onAttach, so it is set before onCreate reads the cart; any
     * earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var shoppingCartDataManager: IShoppingCartDataManager
    /**
     * Set only when the hosting activity implements WebEventListener; otherwise null is what
     * DeepLinkRouter receives.
     */
    var payReadyListener: WebEventListener? = null

    // Set when the AlipayHK EFT pay page failed to load, so it is reloaded on resume
    var eftPayPending = false

    /**
     * Written by onClickPaymentButton and passed to AliPayHelper.interceptUrl during URL
     * interception on HK locale.
     */
    var payProcessData: String = ""

    // The address of the page the WebView last started, kept for the bridge, which page script
    // calls on a thread of its own.
    @Volatile
    var startedPageUrl: String? = null

    /**
     * fillinTracked limits the fill-in logView to once per fragment instance, while its
     * trackScreen call repeats on every start of that page.
     */
    var fillinTracked = false
    var payFinishTracked = false
    /**
     * Guards the whole pay-finish block, so reloads or repeated starts of the finish page do not
     * log the purchase twice.
     */
    var payFinishHandled = false

    /**
     * Step tab header, made visible only while the fill-in page is loading or shown.
     */
    lateinit var topView: View

    override fun createWebViewClient(): WebViewClient = GlobalPayReadyWebViewClient()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null activity fails the type check, so the listener stays null.
        activity.let {
            if (it is WebEventListener) {
                payReadyListener = it
            }
        }
        shoppingCart = shoppingCartDataManager.getShoppingCart()

        // Reports checkout step 3 before the cart-dependent payment and shipping method events.
        AnalyticsTracker.getInstance().logCheckoutProgress(3, getString(R.string.fa_payment_shipment))
        shoppingCart?.let {
            AnalyticsTracker.getInstance().logPaymentMethod(it.shoppingCartData.selectedCheckoutPayTypeGroup.statisticsTypeDef)
            AnalyticsTracker.getInstance().logShippingMethod(it.shoppingCartData.selectedCheckoutShippingTypeGroup.shippingProfileTypeDef)
        }
    }

    override fun onAttach(context: Context) {
        this.shoppingCartDataManager = (ShoppingCartModule.getInstance().cartComponent as DependencyHolder).store as IShoppingCartDataManager

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Defaults to true both when the argument is absent and when there are no arguments at
        // all.
        val reInitCookieWithAdTrackId = arguments?.getBoolean(
            "reinit.cookie.with.adtrack.id", true
        ) ?: true
        if (reInitCookieWithAdTrackId) {
            val adTrackHelper = AdTrackHelper(activity)
            // Clears every cookie in the WebView store, not just those of webServer2, before the
            // trace cookie is written.
            CookieManager.getInstance().removeAllCookies(CoroutineUtils::noOp)
            CoroutineUtils.flushCookies(activity)

            // Only an enabled helper with isAdTrack set sends adTrackId; both other cases save
            // "direct" as the source and send "direct" as the cookie value.
            if (adTrackHelper.isEnabled) {
                if (adTrackHelper.isAdTrack) {
                    CoroutineUtils.setCookie(
                        AppConfigFlags.getTraceFlag(),
                        "trace-fr",
                        adTrackHelper.adTrackId,
                        AppConfig.instance.webServer2,
                        "/"
                    )
                } else {
                    adTrackHelper.saveSource("direct")
                    CoroutineUtils.setCookie(
                        AppConfigFlags.getTraceFlag(),
                        "trace-fr",
                        "direct",
                        AppConfig.instance.webServer2,
                        "/"
                    )
                }
            } else {
                adTrackHelper.saveSource("direct")
                CoroutineUtils.setCookie(
                    AppConfigFlags.getTraceFlag(),
                    "trace-fr",
                    "direct",
                    AppConfig.instance.webServer2,
                    "/"
                )
            }
        }

        // Read before super.onCreate so the cart is in place before the base class sets itself up.
        shoppingCart = shoppingCartDataManager.getShoppingCart()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so container layout params are not applied to root.
        val root = inflater.inflate(R.layout.shoppingcart_write_info, null)
        val ll = root.findViewById<LinearLayout>(R.id.shoppingcart_write_info_root)
        topView = ll.findViewById(R.id.cl_shoppingcart_step_tab)
        val tvStep3 = ll.findViewById<View>(R.id.tv_shoppingcart_step3) as TextView
        val viewStep3Progress = ll.findViewById<View>(R.id.view_shoppingcart_step3_progress)
        context?.let {
            tvStep3.setTextColor(CmsColor.getInstance().resolveColor(ContextCompat.getColor(it, R.color.cms_color_regularRed)))
            viewStep3Progress.setBackgroundColor(CmsColor.getInstance().resolveColor(ContextCompat.getColor(it, R.color.cms_color_regularRed)))
        }

        // The base web view is appended to the linear layout under the step tab, and the combined
        // root is returned.
        val baseView = super.onCreateView(inflater, container, savedInstanceState)
        ll.addView(baseView)
        // Registered after super.onCreateView so the WebView exists; if it is null no bridge is
        // added.
        webView?.addJavascriptInterface(this, "android")
        return root
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the page address matches the EFT pay path, case-insensitively, and an
        // earlier load error set the flag; clearing it limits this to one reload per error.
        url?.let {
            if (it.matches("(?i).*/paychannel/alipayhk/eftpay/.*".toRegex()) && eftPayPending) {
                loadInitialUrl()
                eftPayPending = false
            }
        }
    }

    @JavascriptInterface
    fun onClickPaymentButton(payProcessDataStr: String, paymentType: String) {
        // Only the AlipayHK EFT pay type of the shop's own pages stores its data. Any other payment
        // type or page leaves the last stored value, which starts as an empty string, unchanged.
        if (paymentType == PaymentMethod.AliPayHKEftPay.toString() && startedPageUrl?.let { UrlUtils.isAllowedUrl(it) } == true) {
            // Example: a call with the AliPayHKEftPay type string while startedPageUrl passes
            // UrlUtils.isAllowedUrl replaces the stored value; the same call on a page that fails
            // that check changes nothing.
            payProcessData = payProcessDataStr
        }
    }

    /**
     * Inner so it can read and write the fragment's flags, header and bridge state.
     */
    inner class GlobalPayReadyWebViewClient : PageViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Stored before any branch so the bridge checks against the latest started page.
            startedPageUrl = url
            if (UrlUtils.equalsIgnoreCase(url, "/GlobalPay?k=")) {
                AnalyticsTracker.getInstance().trackScreen(getString(com.torlanix.R.string.ga_fillin_shoppingcart_data))
                if (!fillinTracked) {
                    fillinTracked = true
                    AnalyticsTracker.getInstance().logView(getString(R.string.fa_pay), null, null, false)
                }
            } else if (UrlUtils.equalsIgnoreCase(url, "/Pay/Finish") && !payFinishHandled) {
                // Set before the context check, so a detached fragment skips this page for good
                // instead of trying again.
                payFinishHandled = true
                context?.let { ctx ->
                    PromoCodePrefs(ctx).clearPromoCode()

                    shoppingCart?.let { cart ->
                        AnalyticsTracker.getInstance().trackScreen(getString(com.torlanix.R.string.ga_shoppingcart_pay_finish))
                        if (!payFinishTracked) {
                            payFinishTracked = true
                            AnalyticsTracker.getInstance().logView(getString(R.string.fa_pay_finish), null, null, false)
                        }
                        // Refreshes the cart badge count after payment completes.
                        ShoppingCartCounter.loadShoppingCartCount(null)

                        val map = CoroutineUtils.parseQueryParams(url)
                        // Purchase and checkout events are sent only when the finish address
                        // carries a TradesOrderCode query key, whose value is passed as the order
                        // code.
                        if (map.containsKey("TradesOrderCode")) {
                            AnalyticsTracker.getInstance().logPurchase2(ctx, cart, map["TradesOrderCode"])
                            AnalyticsTracker.getInstance().logCheckout(cart, map["TradesOrderCode"])
                        }
                    }
                }
            }

            // Every page other than the fill-in page, the finish page included, hides the header;
            // progress is shown only here and hidden in onPageFinished.
            if (UrlUtils.equalsIgnoreCase(url, "/GlobalPay?k=")) {
                topView.visibility = View.VISIBLE
                showProgress()
            } else {
                topView.visibility = View.GONE
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            hideProgress()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Checks the fragment's url rather than the failing request, so any load error while
            // that url is on the EFT pay path sets the flag.
            url?.let {
                if (it.matches("(?i).*/paychannel/alipayhk/eftpay/.*".toRegex())) {
                    eftPayPending = true
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The lambda returns a BlankUrlHandler when the locale maps to the Hk domain and
            // AliPayHelper intercepts the URL with the stored pay data, and null otherwise.
            DeepLinkRouter().resolve(payReadyListener, url) {
                // HK domain interceptor
                if (BrowserDomainType.fromType(AppConfig.instance.defaultLocale) ==
                    BrowserDomainType.Hk
                ) {
                    if (AliPayHelper(requireActivity()).interceptUrl(url, payProcessData)) {
                        return@resolve BlankUrlHandler()
                    }
                }
                null
            }?.let {
                // A handler that throws is ignored and the URL falls through to the base client.
                try {
                    it.handleUrl(activity, this@GlobalPayReadyFragment, view, url)
                    return true
                } catch (_: Exception) {
                }
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    @VisibleForTesting
    override fun onBackPressed(): Boolean {
        // Three outcomes: a confirm dialog on the finish page, an error dialog off webServer2 or
        // without a URL, otherwise the base behaviour.
        val view = webView
        if (view != null) {
            val previousUrl = view.url
            // A plain substring check, so any URL containing "/Pay/Finish" triggers the
            // back-to-home dialog.
            if (previousUrl != null && previousUrl.contains("/Pay/Finish")) {
                // Throws if the fragment is no longer attached to an activity.
                val activity = activity!!
                val message = activity.getString(R.string.PayReady_msg)
                val positiveButtonText = activity.getString(R.string.PayReady_backToHome)
                val negativeButtonText = activity.getString(com.torlanix.R.string.cancel)
                val fragmentManager: FragmentManager = activity.supportFragmentManager
                val dialog = AlertDialogFragment()
                // Not cancelable, so the user must choose back to home or cancel.
                dialog.arguments = Bundle().apply {
                    putString("title", null)
                    putString("message", message)
                    putBoolean("cancelable", false)
                    putString("positiveButtonText", positiveButtonText)
                    putString("negativeButtonText", negativeButtonText)
                }
                dialog.positiveClickListener = AlertDialogBackToHomeListener(this)
                dialog.negativeClickListener = AlertDialogCancelListener.INSTANCE
                dialog.show(fragmentManager, "com.torlanix.dialogs.alertDialog")
                return true
            }
            val currentUrl = view.url
            // For example a page on a third-party payment host shows the failure message and
            // consumes the back press without navigating.
            if (currentUrl == null || !currentUrl.contains(AppConfig.instance.webServer2)) {
                activity?.let {
                    CoroutineUtils.showDialog(
                        it,
                        null,
                        it.getString(R.string.molpay_fail_error_message),
                        it.getString(com.torlanix.R.string.ok),
                        AlertDialogOkListener(it),
                        null,
                        null,
                        null
                    )
                }
                return true
            }
        }
        // Also reached when the WebView is null.
        return super.onBackPressed()
    }
}
