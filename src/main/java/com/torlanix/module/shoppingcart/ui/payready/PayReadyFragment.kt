/*
 * Runs the pay step of the shopping cart checkout as a web page, with a step header placed above
 * the WebView. Page starts switch the header on or off, fire analytics once per visit, and clear
 * the promo code on the finish page. Page script calls onClickPaymentButton through the "android"
 * bridge to create a Google Pay or EasyWallet flow, which is kept in paymentFlow. Results come
 * back through onActivityResult, which runs PrimeRequestTask. Once observeViewModel has been
 * called, a prime result triggers callTradeOrder, and the trade order result's finish URL is
 * loaded into the WebView. onAttach must set shoppingCartDataManager before onCreate and
 * onActivityCreated read the cart from it.
 */
package com.torlanix.module.shoppingcart.ui.payready

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.google.android.gms.wallet.PaymentData
import com.torlanix.MainActivity
import com.torlanix.base.views.dialog.AlertDialogFragment
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.web.WebViewWithControlsFragment

import com.torlanix.module.shoppingcart.R
import app.shoppingcart.module.ShoppingCartModule
import i.a.a.a.session.DependencyHolder
import i.a.a.a.callback.WebEventListener
import app.payment.PaymentFactory
import app.payment.ThirdPartySDKPayment as PaymentHandler
import app.payment.PaymentMethod
import app.payment.RedirectHandler as PaymentWebFlow
import app.shoppingcart.deeplink.DeepLinkRouter
import app.shoppingcart.deeplink.PayReadyCallback
import app.shoppingcart.deeplink.PayReadyViewModel
import app.shoppingcart.deeplink.PrimeRequestTask
import app.util.ShoppingCartCounter
import app.config.AppConfig
import app.settings.locale.LanguageConfig
import com.torlanix.core.config.payapp.PayAppType
import app.core.base.data.cart.IShoppingCartDataManager
import app.preferences.PromoCodePrefs
import app.util2.ShoppingCartCheckoutView
import app.util2.UrlUtils
import app.ui.theme.CmsColor
import com.torlanix.core.util.theme.ThemeUtils
import app.util3.CommonHelpers
import app.prompt.CoroutineUtils
import com.torlanix.helper.LogHelper
import app.urls.AppConfigFlags
import com.torlanix.trace.TraceTracker
import app.tracking.AnalyticsTracker

import org.json.JSONObject

class PayReadyFragment : WebViewWithControlsFragment(), ShoppingCartCheckoutView {

    /**
     * Built directly on first use rather than through a provider, so each fragment instance gets
     * its own view model; its repo keeps the pay process data sent by page script.
     */
    internal val viewModel by lazy { PayReadyViewModel() }

    /**
     * Guards the whole finish-page branch, so promo clearing, the cart count reload and purchase
     * logging happen at most once per fragment instance, even when the finish URL starts again.
     */
    private var finishVisited = false
    /**
     * Only the pay-page logView is guarded; trackScreen still fires on every pay-page start.
     */
    private var payPageTracked = false
    private var finishPayTracked = false

    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var shoppingCartDataManager: IShoppingCartDataManager
    /**
     * The step header row, assigned in onCreateView and shown or hidden on each page start.
     */
    private lateinit var topView: View
    /**
     * Replaced whenever page script picks a payment method; shouldOverrideUrlLoading and
     * onActivityResult both read whichever flow was set last.
     */
    @JvmField
    var paymentFlow: PaymentHandler? = null
    /**
     * Read in onCreate and again in onActivityCreated; finish-page analytics run only while it is
     * non-null.
     */
    private var shoppingCart: ShoppingCartV4? = null
    /**
     * Set only when the host activity implements WebEventListener, otherwise DeepLinkRouter
     * receives null.
     */
    private var paymentHost: WebEventListener? = null

    // The address of the page the WebView last started, kept for the bridge, which page script
    // calls on a thread of its own.
    @Volatile
    private var startedPageUrl: String? = null

    /**
     * Returns true to consume the back press. For example, ".../Pay/Finish?x" shows the dialog,
     * but ".../Choose/Pay/Finish" contains both lowercase parts and falls through to super; the
     * first check is case-sensitive while the exclusion is not.
     */
    override fun onBackPressed(): Boolean {
        val currentUrl = webView?.url
        // On the pay finish page (outside the choose flow), ask before going back to home
        if (currentUrl?.contains("/Pay/Finish") == true && !currentUrl.lowercase().let {
                it.contains("/choose") && it.contains("/pay/finish")
            }
        ) {
            activity!!.let {
                val message = it.getString(R.string.PayReady_msg)
                val positiveLabel = it.getString(R.string.PayReady_backToHome)
                val positiveListener = DialogInterface.OnClickListener { _, _ ->
                    val intent = Intent(activity, MainActivity::class.java)
                    // CLEAR_TOP brings an existing MainActivity forward and finishes the
                    // activities above it, so the pay screen leaves the back stack.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }

                val negativeLabel = it.getString(com.torlanix.R.string.cancel)
                // Cancel only dismisses the dialog, leaving the user on the finish page.
                val negativeListener = DialogInterface.OnClickListener { _, _ -> }

                AlertDialogFragment().run {
                    arguments = Bundle().apply {
                        putString("title", null)
                        // The dialog cannot be dismissed by tapping outside it or by back, so only
                        // its buttons close it.
                        putBoolean("cancelable", false)
                        putString("message", message)
                        putString("positiveButtonText", positiveLabel)
                        putString("negativeButtonText", negativeLabel)
                    }
                    positiveClickListener = positiveListener
                    negativeClickListener = negativeListener
                    show(it.supportFragmentManager, "com.torlanix.dialogs.alertDialog")
                }
                return true
            }
        }
        return super.onBackPressed()
    }

    override fun createWebViewClient(): WebViewClient {
        return PayReadyWebViewClient()
    }

    private inner class PayReadyWebViewClient : PageViewClient() {
        override fun onPageStarted(view: WebView, url: String, favIcon: Bitmap?) {
            super.onPageStarted(view, url, favIcon)
            // Stored before any other step, so the bridge always checks the page that started most
            // recently.
            startedPageUrl = url
            // UrlUtils.equalsIgnoreCase decides whether the started URL counts as the pay page.
            if (UrlUtils.equalsIgnoreCase(url, "/Pay?k=")) {
                AnalyticsTracker.getInstance().trackScreen(getString(com.torlanix.R.string.ga_fillin_shoppingcart_data))
                if (!payPageTracked) {
                    payPageTracked = true
                    AnalyticsTracker.getInstance().logView(
                        getString(R.string.fa_pay), null, null, false
                    )
                }
            } else if (UrlUtils.equalsIgnoreCase(url, "/Pay/Finish")
                && !finishVisited
            ) {
                // Set first so a second finish start skips this block; the promo code is cleared
                // even when no cart is loaded.
                finishVisited = true
                PromoCodePrefs(requireContext()).clearPromoCode()
                shoppingCart?.let { shoppingCart ->
                    AnalyticsTracker.getInstance().trackScreen(getString(com.torlanix.R.string.ga_shoppingcart_pay_finish))
                    if (!finishPayTracked) {
                        finishPayTracked = true
                        AnalyticsTracker.getInstance().logView(
                            getString(R.string.fa_pay_finish),
                            null,
                            null,
                            false
                        )
                    }
                    // Update latest shoppingCart count
                    ShoppingCartCounter.loadShoppingCartCount(null)
                    // For ".../Pay/Finish?TradesOrderCode=123", the map holds "123" under that
                    // key, and both the purchase and the checkout events are logged with it;
                    // without the key, neither is logged.
                    val queries = CoroutineUtils.parseQueryParams(url)
                    if (queries.containsKey("TradesOrderCode")) {
                        AnalyticsTracker.getInstance()
                            .logPurchase2(
                                requireContext(),
                                shoppingCart,
                                queries["TradesOrderCode"]
                            )
                        AnalyticsTracker.getInstance()
                            .logCheckout(
                                shoppingCart,
                                queries["TradesOrderCode"]
                            )
                    }
                }
            }
            // The header and the progress indicator appear only on the pay page; onPageFinished
            // hides the progress again.
            if (UrlUtils.equalsIgnoreCase(url, "/Pay?k=")) {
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

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The lambda supplies a redirect handler only when the current flow is a
            // RedirectHandler; any other flow type, or a null flow, yields null.
            val urlHandler =
                DeepLinkRouter().resolve(paymentHost, url) {
                    paymentFlow?.run {
                        (this as? PaymentWebFlow)?.createRedirectHandler(url)
                    }
                }
            // A resolved handler takes the URL and true stops the WebView from loading it; with no
            // handler, or when handleUrl throws, the base client decides.
            return try {
                urlHandler?.let {
                    it.handleUrl(activity, this@PayReadyFragment, view, url)
                    true
                } ?: super.shouldOverrideUrlLoading(view, url)
            } catch (e: Exception) {
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        if (activity is WebEventListener) {
            paymentHost = activity
        }
        // Read again because the cart may have changed since onCreate; the logs below report
        // checkout step 3 with the selected pay and shipping type groups.
        shoppingCart = shoppingCartDataManager.shoppingCart
        shoppingCart?.let {
            AnalyticsTracker
                .getInstance()
                .logCheckoutProgress(
                    3,
                    getString(R.string.fa_payment_shipment)
                )
            AnalyticsTracker
                .getInstance()
                .logPaymentMethod(
                    it.shoppingCartData
                        .selectedCheckoutPayTypeGroup
                        .statisticsTypeDef
                )
            AnalyticsTracker
                .getInstance()
                .logShippingMethod(
                    it.shoppingCartData
                        .selectedCheckoutShippingTypeGroup
                        .shippingProfileTypeDef
                )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no flow created yet, the result is ignored apart from super.
        paymentFlow?.onActivityResult(
            requestCode,
            resultCode,
            data,
            object : PaymentHandler.PaymentResultCallback {
                override fun onPaymentData(paymentData: PaymentData?) {
                    // The progress shown here stays up until the trade order observer hides it.
                    showProgress()
                    // PrimeRequestTask runs as a Runnable on the UI thread, immediately if already
                    // on it; a detached fragment has no activity, so it is skipped.
                    activity?.runOnUiThread(
                        PrimeRequestTask(
                            this@PayReadyFragment,
                            paymentData,
                            paymentFlow?.getPaymentMethod()
                        )
                    )
                }

                override fun onError(msg: String) {
                    LogHelper.logCaller("onRequestPaymentResult onFailure = $msg")
                    // Offers to open the Google Pay app; the package name comes from AppConfig's
                    // payment app info.
                    ThemeUtils.showOptionsDialog(
                        context,
                        null,
                        context?.getString(R.string.shoppingcart_google_pay_not_available),
                        context?.getString(R.string.shoppingcart_google_pay_not_available_positive_title),
                        DialogInterface.OnClickListener { _, _ ->
                            val packageName = AppConfig.getPaymentAppInfo(PayAppType.GooglePay)?.packageName
                            var intent: Intent? = null
                            // A null package name makes the !! throw, and that is caught here like
                            // any lookup failure, so intent stays null and nothing starts.
                            try {
                                intent = context?.packageManager?.getLaunchIntentForPackage(packageName!!)
                            } catch (e: Exception) {
                                // No launchable Google Pay app; nothing to open
                            }
                            if (intent != null) {
                                startActivity(intent)
                            }
                        },
                        context?.getString(R.string.shoppingcart_google_pay_not_available_negative_title),
                        DialogInterface.OnClickListener { _, _ -> },
                        false,
                        null
                    )
                }

                override fun onCancel() {
                    LogHelper.logCaller("user cancel")
                }
            }
        )
    }

    override fun onAttach(context: Context) {
        // Resolved before super.onAttach so it is ready for onCreate; the casts throw
        // ClassCastException if the component or its store is of another type.
        shoppingCartDataManager = (ShoppingCartModule.getInstance()
            .cartComponent as DependencyHolder).store as IShoppingCartDataManager
        super.onAttach(context)
    }

    /**
     * Called by page script as android.onClickPaymentButton on a WebView thread rather than the
     * main thread, which is why startedPageUrl is volatile.
     */
    @JavascriptInterface
    fun onClickPaymentButton(
        payProcessDataStr: String,
        paymentType: String
    ) {
        // Only the shop's own pages reach the payment flow
        if (startedPageUrl?.let { UrlUtils.isAllowedUrl(it) } != true) return
        // Keep the pay process data from the web page in the repository
        viewModel.repo.payProcessData = payProcessDataStr
        // paymentType must equal PaymentMethod.GooglePay.toString() exactly; any other string
        // falls to the EasyWallet check or does nothing.
        if (paymentType == PaymentMethod.GooglePay.toString()) {
            paymentFlow = PaymentFactory(requireContext())
                .createPayment(PaymentMethod.GooglePay)
            // Read from ShoppingCartV2.TotalPayment; 1234.5 becomes "1234.5" and then BigDecimal
            // 1234.5. A missing key or invalid JSON throws JSONException out of this bridge call.
            val totalPayment = JSONObject(payProcessDataStr)
                .getJSONObject("ShoppingCartV2")
                .getDouble("TotalPayment")
                .toString()
                .toBigDecimal()
            // The currency is the app's base currency from LanguageConfig.
            paymentFlow?.requestPayment(
                totalPayment,
                LanguageConfig(requireContext()).baseCurrency
            )
        } else if (paymentType == PaymentMethod.EasyWallet.toString()) {
            // Empty data leaves paymentFlow as it was; a null context sets it to null.
            if (payProcessDataStr.isNotEmpty()) {
                paymentFlow = context?.let {
                    PaymentFactory(it, payProcessDataStr)
                        .createPayment(PaymentMethod.EasyWallet)
                }
                // PayReadyCallback receives this fragment, so the wallet outcome is reported back
                // through it.
                paymentFlow?.setPaymentCallback(PayReadyCallback(this))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Defaults to true when the arguments or the key are missing, so only an explicit false
        // skips the cookie reset.
        val reinitCookieWithAdtrackId = arguments?.getBoolean(
            "reinit.cookie.with.adtrack.id", true
        ) ?: true
        if (reinitCookieWithAdtrackId) {
            val traceTracker = TraceTracker(activity)
            val fm = activity
            // The removal runs asynchronously with a no-op callback and is then flushed; the
            // trace-fr cookie is set afterwards for the main domain, the web server and path "/".
            CookieManager.getInstance().removeAllCookies(CoroutineUtils::noOp)
            CoroutineUtils.flushCookies(fm)
            if (traceTracker.isTraceIdExists) {
                // The tracker's stored UTMID is used only when a trace id exists and is a UTMID;
                // every other case saves "direct" to the tracker and the cookie.
                if (traceTracker.isUTMID) {
                    CoroutineUtils.setCookie(
                        AppConfigFlags.getMainDomain(),
                        "trace-fr",
                        traceTracker.getUTMID(),
                        AppConfig.webServer,
                        "/"
                    )
                } else {
                    traceTracker.setUTMID("direct")
                    CoroutineUtils.setCookie(
                        AppConfigFlags.getMainDomain(),
                        "trace-fr",
                        "direct",
                        AppConfig.webServer,
                        "/"
                    )
                }
            } else {
                traceTracker.setUTMID("direct")
                CoroutineUtils.setCookie(
                    AppConfigFlags.getMainDomain(),
                    "trace-fr",
                    "direct",
                    AppConfig.webServer,
                    "/"
                )
            }
        }

        // Read before super.onCreate, which is why onAttach has to run first.
        shoppingCart = shoppingCartDataManager.shoppingCart
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null root, so the header layout itself becomes the fragment's view, and
        // the base fragment's view is added inside it.
        val topLayout = inflater.inflate(R.layout.shoppingcart_write_info, null)

        // web view 上面多一個用來顯示目前步驟的 view
        (topLayout.findViewById<View>(R.id.shoppingcart_write_info_root) as LinearLayout).run {
            topView = findViewById(R.id.cl_shoppingcart_step_tab)
            val tvShoppingcartStep3 = findViewById<View>(R.id.tv_shoppingcart_step3) as TextView
            val vShoppingcartStep3Progress = findViewById<View>(R.id.view_shoppingcart_step3_progress)
            // The step-3 label and progress bar get the regularRed resource colour, passed through
            // CmsColor.getColor; with no context they keep their layout colours.
            this@PayReadyFragment.context?.let {
                tvShoppingcartStep3.setTextColor(
                    CmsColor
                        .getInstance()
                        .getColor(
                            ContextCompat.getColor(
                                it,
                                R.color.cms_color_regularRed
                            )
                        )
                )
                vShoppingcartStep3Progress.setBackgroundColor(
                    CmsColor
                        .getInstance()
                        .getColor(
                            ContextCompat.getColor(
                                it,
                                R.color.cms_color_regularRed
                            )
                        )
                )
            }
            // super.onCreateView must run before addJavascriptInterface, because it creates the
            // webView the bridge is attached to.
            addView(super.onCreateView(inflater, container, savedInstanceState))
        }
        // Exposes this fragment to page script as "android"; only methods marked
        // @JavascriptInterface can be called.
        webView?.addJavascriptInterface(this, "android")
        return topLayout
    }

    internal fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so this must be called after onCreateView,
        // and the observers stop when the view is destroyed.
        viewModel.getTradeOrderResult().observe(
            viewLifecycleOwner,
            Observer { finishUrl ->
                // The finish URL carries the trade order's return code and message; the finish
                // page runs the finish handling in onPageStarted.
                webView?.loadUrl(finishUrl)
                // Hides the progress that onPaymentData showed.
                hideProgress()
            }
        )
        // Each prime result starts a trade order call, whose result the first observer then loads.
        viewModel.getPrimeResult().observe(
            viewLifecycleOwner,
            Observer { primeResult ->
                viewModel.callTradeOrder(context, primeResult)
            }
        )
    }
}
