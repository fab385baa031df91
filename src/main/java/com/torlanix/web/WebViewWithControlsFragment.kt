/*
 * Hosts a WebView that loads either a URL or an HTML string taken from the fragment arguments, and
 * sends in-page navigation through a UrlRouter and handler chain. onCreate reads the arguments and
 * sets cookies. onCreateView wires the WebView to PageViewClient and ChromeClient. onResume runs
 * the first load only once, guarded by firstLoad, and only when censoring is off. PageViewClient
 * decides per URL whether to take over navigation, adds layout=app to shop-domain URLs and tracks
 * page views. ChromeClient sets the action bar title and moves full-screen custom views into
 * frameLayout. webViewReady gates access to webView between view creation and destruction.
 */
package com.torlanix.web

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.R
import app.util.CensorHelper
import app.config.AppConfig
import app.util2.AppLogger
import app.util2.ShoppingCartCheckoutView
import app.base.util.UrlUtils
import app.prompt.CoroutineUtils as AppUtils
import app.network.WebHosts
import app.tracking.AnalyticsTracker
import app.web.bridge.AppJsBridge
import app.web.BridgeListener
import app.web.bridge.KeyboardOffsetRunnable
import app.web.bridge.UrlHandler
import app.web.bridge.UrlUtils as WebUrlUtils
import app.webview.handler.NaviHandler
import app.web.handler.UrlRouter
import app.webview.handler.WebViewLoadHandler
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import app.util4.applyWebViewSettings
import java.net.MalformedURLException
import java.net.URL

open class WebViewWithControlsFragment : RetrofitActionBarFragment(), ShoppingCartCheckoutView, BridgeListener {
    /**
     * HTML that loadInitialUrl loads with a null base URL, used only when url is null or empty.
     */
    @JvmField protected var htmlContent: String? = null
    /**
     * Target URL from the arguments. For allowed URLs, loadInitialUrl rewrites it in place to
     * carry a shopId before loading.
     */
    @JvmField protected var url: String? = null
    lateinit var progressBar: ProgressBar
    lateinit var webView: WebView
        protected set
    @JvmField protected var lineChannelId: String? = null
    @JvmField protected var pageTitleOverride: String? = null
    /**
     * True only between onCreateView and onDestroyView, so getWebViewIfReady returns null outside
     * that window.
     */
    private var webViewReady = false
    /**
     * The full-screen view given to onShowCustomView. While it is non-null, any further show
     * request is refused.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    lateinit var frameLayout: FrameLayout
    private lateinit var blurImageView: ImageView
    /**
     * Created in setupTouchTracking, added to the root view's tree observer in onResume and
     * removed in onPause.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Stays true until onResume performs the initial load. It is saved in instance state and set
     * back to true in onDestroyView, so a recreated view loads again.
     */
    protected var firstLoad: Boolean = true
    /**
     * When false, ChromeClient leaves the action bar title untouched. It is set from the
     * ismodifytitle argument.
     */
    var modifyTitle = true
    @JvmField protected var showShareButton: Boolean = true

    /**
     * Derives share text by removing every occurrence of the placeholder from the URL. For
     * example, URL "abcPHxyz" with placeholder "PH" gives hasShareText true and shareText
     * "abcxyz". A null or absent placeholder leaves hasShareText false and shareText "".
     */
    class LineShareContent(actualUrl: String, shareContentPlaceHolder: String?) {
        var hasShareText: Boolean = false
            private set
        var shareText: String? = ""
            private set

        init {

            if (shareContentPlaceHolder != null && actualUrl.indexOf(shareContentPlaceHolder) >= 0) {
                hasShareText = true
                this.shareText = actualUrl.replace(shareContentPlaceHolder, "")
            }
        }
    }

    override fun refresh() {
        webView.reload()
    }

    /**
     * Returns true only when the WebView's own history consumed the back press. Before the view is
     * ready it returns false, so the caller handles back.
     */
    override fun onBackPressed(): Boolean {
        if (getWebViewIfReady()?.canGoBack() == true) {
            webView.goBack()
            return true
        }
        return false
    }

    open inner class PageViewClient : WebViewClient() {
        /**
         * Shared with every UrlRouter built in shouldOverrideUrlLoading, so a flag set in
         * onPageFinished is visible to later routing.
         */
        internal var forgetPwdDetector = ForgetPwdDetector()

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            trackPageView(this@WebViewWithControlsFragment, url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            forgetPwdDetector.checkForgetPwdUrl(url)

        }

        /**
         * Returning false lets the WebView load the URL itself, and true means a handler took it.
         * Login URLs always go to NaviHandler, and other URLs go through the router. With no
         * handler and no shop domain, the WebView loads normally. A shop-domain URL with no
         * handler falls back to WebViewLoadHandler. If the handler throws, the method returns
         * false and the WebView loads the original, unmodified URL.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // A new router is built per navigation, carrying the fragment's channel id and
            // share-button flag as they are at the moment of the call.
            val urlRouter = UrlRouter().apply {
                lineChannelId = this@WebViewWithControlsFragment.lineChannelId
                this.forgetPwdDetector = this@PageViewClient.forgetPwdDetector
                lineShareContent = LineShareContent(url, activity?.getString(R.string.line_share_content))
                showShareButton = this@WebViewWithControlsFragment.showShareButton
            }

            val intercepted = WebUrlUtils.isLoginUrl(url)
            val containsShopDomain = WebUrlUtils.containsShopDomain(url)
            val urlHandler: UrlHandler? = if (intercepted) NaviHandler() else urlRouter.resolve(activity, url)
            if (urlHandler == null && !containsShopDomain) {
                return false
            }

            // The layout=app parameter is added for shop-domain URLs whether or not the router
            // resolved a handler.
            val handleUrl: String
            if (containsShopDomain) {
                handleUrl = WebUrlUtils.appendQueryParam(url, "layout", "app")
            } else {
                handleUrl = url
            }

            try {
                (urlHandler ?: WebViewLoadHandler()).handleUrl(
                        activity,
                        this@WebViewWithControlsFragment,
                        view,
                        handleUrl
                )
            } catch (e: Exception) {
                return false
            }

            return true
        }

        /**
         * Both branches cancel the handler, so a page with a certificate error is never loaded.
         * view.url is the current page's URL, which may differ from the resource that failed.
         */
        override fun onReceivedSslError(view: WebView, sslHandler: SslErrorHandler, error: SslError) {
            val url = view.url

            // The e-invoice platform page is not loaded on certificate errors
            if (url != null && UrlUtils.equalsIgnoreCase(url, "/Einvoice/SendReqToEInvoicePlatform")) {
                sslHandler.cancel()
            } else {
                sslHandler.cancel()
                val message = "onReceivedSslError ---> MyWebViewClient/ onReceivedSslError()" + error.toString()
            }
        }
    }

    /**
     * Its flag only ever goes from false to true here, when a finished page's URL contains the
     * given prefix.
     */
    internal class ForgetPwdDetector {

        var forgetPwdDetected = false

        fun checkForgetPwdUrl(url: String) {
            if (url.indexOf("https://shop.example/login/ForgetPwd?") >= 0) {
                forgetPwdDetected = true
            }
        }
    }

    inner class ChromeClient : WebChromeClient() {
        /**
         * Runs only when modifyTitle is true. Store-map pages recognised by host substrings get
         * fixed string-resource titles, and every other page gets pageTitleOverride or else the
         * page's own title. The first group is matched case-insensitively on the full URL. The
         * second is matched case-insensitively on schemeSpecificPart, so the scheme does not
         * matter. The third is matched case-sensitively.
         */
        override fun onReceivedTitle(view: WebView, webTitle: String) {

            val url = view.url
            var title = webTitle
            if (modifyTitle) {
                if (url != null &&
                        (url.toLowerCase().contains("mfme.map.com") ||
                                url.toLowerCase().contains("fmetest2.map.com.tw") ||
                                url.toLowerCase().contains("ecmfme.map.com.tw"))
                ) {

                    setActionBarTitle(getString(R.string.shopping_cart_select_family))

                } else if (url != null && (Uri.parse(url).schemeSpecificPart.toLowerCase().contains("emap.shopping7.com.tw/emap")
                                || Uri.parse(url).schemeSpecificPart.toLowerCase().contains("emap.pcsc.com.tw/mobilemap"))
                ) {

                    setActionBarTitle(getString(R.string.shopping_cart_select_seven))

                } else if (url != null && (url.contains("ecmap.hilife.com.tw/ecmap") ||
                                url.contains("ecmapdev.hilife.com.tw/ecmap"))
                ) {

                    setActionBarTitle(getString(R.string.shopping_cart_select_hilife))

                } else {
                    // An override set by the fragment always replaces the page's own title.
                    if (pageTitleOverride != null) {
                        title = pageTitleOverride!!
                    }

                    // Only this generic branch checks attachment before touching the action bar
                    // helper.
                    if (isAdded) {
                        actionBarHelper.setTitle(title, actionBarActivity)
                    }

                }
            }
        }

        override fun onProgressChanged(view: WebView, progress: Int) {
            //NOP
        }

        /**
         * Only one custom view may be shown at a time. A second one is refused at once through its
         * own callback. Otherwise the view is placed in frameLayout, the WebView is hidden and the
         * frame is raised on top.
         */
        override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
            if (customView != null) {
                callback.onCustomViewHidden()
                return
            }

            frameLayout.addView(view)
            customView = view
            customViewCallback = callback
            webView.visibility = View.GONE
            getFrameLayout(this@WebViewWithControlsFragment).visibility = View.VISIBLE
            frameLayout.bringToFront()
        }

        /**
         * Reverses onShowCustomView. The stored callback is told last, after the WebView is
         * visible again. customViewCallback itself is not cleared here.
         */
        override fun onHideCustomView() {
            super.onHideCustomView()
            customView?.let {
                it.visibility = View.GONE
                frameLayout.removeView(it)
            }
            customView = null
            webView.visibility = View.VISIBLE
            getFrameLayout(this@WebViewWithControlsFragment).visibility = View.GONE
            customViewCallback?.onCustomViewHidden()
        }
    }

    /**
     * Screen Y of the most recent touch on the WebView, recorded before the WebView handles the
     * event.
     */
    internal var touchRawY: Float = 0.toFloat()

    companion object {

        // Posting to the target view's message queue means the runnable runs after the current
        // layout pass rather than inside it.
        internal fun postTouchOffset(webViewFrag: WebViewWithControlsFragment, targetView: View, touchOffset: Float) {
            targetView.post(KeyboardOffsetRunnable(webViewFrag, targetView, touchOffset))
        }

        internal fun getFrameLayout(webViewWithControlsFragment: WebViewWithControlsFragment): View {
            return webViewWithControlsFragment.frameLayout
        }

        // Only allowed URLs are tracked. Each known path sends one screen event and one view
        // event. For /Shop/Introduce only the query value t=2 is tracked, so "...?t=2" logs the
        // return-goods info screen while any other t logs nothing.
        internal fun trackPageView(fragment: WebViewWithControlsFragment, viewUrl: String) {
            if (UrlUtils.isAllowedUrl(viewUrl)) {
                if (UrlUtils.equalsIgnoreCase(viewUrl, "/V2/TradesOrder/TradesOrderList")) {
                    AnalyticsTracker.getInstance().trackScreen(fragment.getString(R.string.ga_tradesorderlist))
                    AnalyticsTracker.getInstance().logView(fragment.getString(R.string.fa_trades_order_list), null, null, false)
                } else if (UrlUtils.equalsIgnoreCase(viewUrl, "/V2/TradesOrder/TradesOrderDetail")) {
                    AnalyticsTracker.getInstance().trackScreen(fragment.getString(R.string.ga_tradesorderdetail))
                    AnalyticsTracker.getInstance().logView(fragment.getString(R.string.fa_trades_order_detail), null, null, false)
                } else if (UrlUtils.equalsIgnoreCase(viewUrl, "/V2/CancelGoodsRequest/list")) {
                    AnalyticsTracker.getInstance().trackScreen(fragment.getString(R.string.ga_cancelgoodsrequest))
                    AnalyticsTracker.getInstance().logView(fragment.getString(R.string.fa_cancel_goods_request), null, null, false)
                } else if (UrlUtils.equalsIgnoreCase(viewUrl, "/V2/ReturnGoodsRequest/list")) {
                    AnalyticsTracker.getInstance().trackScreen(fragment.getString(R.string.ga_returngoodsrequest))
                    AnalyticsTracker.getInstance().logView(fragment.getString(R.string.fa_return_goods_request), null, null, false)
                } else if (UrlUtils.equalsIgnoreCase(viewUrl, "/V2/ChangeGoodsRequest/list")) {
                    AnalyticsTracker.getInstance().trackScreen(fragment.getString(R.string.ga_changegoodsrequest))
                    AnalyticsTracker.getInstance().logView(fragment.getString(R.string.fa_change_goods_request), null, null, false)
                } else if (UrlUtils.equalsIgnoreCase(viewUrl, "/Shop/Introduce")) {
                    val uri = Uri.parse(viewUrl)
                    val purpose = uri.getQueryParameter("t")
                    when (purpose) {
                        "2" -> {
                            AnalyticsTracker.getInstance().trackScreen(fragment.getString(R.string.ga_returngoodsinfo))
                            AnalyticsTracker.getInstance().logView(fragment.getString(R.string.fa_return_change_goods_detail), null, null, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Create an instance of WebViewClient.
     *
     * Any derived fragment may override this function to use
     * their customized WebViewClient.
     *
     * @return Return a new instance of WebViewClient which will be set to
     * the default WebView to handle web view requests.
     */
    open fun createWebViewClient(): WebViewClient {
        // Called once per view in onCreateView. A subclass's client replaces PageViewClient
        // entirely, including its page tracking and URL routing.
        return PageViewClient()
    }

    fun getWebViewIfReady(): WebView? {
        return if (webViewReady) {
            webView
        } else null
    }

    /**
     * Goes through runOnUiThread so it can be called from any thread, and does nothing while
     * detached from an activity.
     */
    fun showProgress() {
        activity?.runOnUiThread { progressBar.visibility = View.VISIBLE }
    }

    /**
     * False for both null and "".
     */
    fun hasUrl(): Boolean {
        return !(url == null || url!!.isEmpty())
    }

    fun hideProgress() {
        activity?.runOnUiThread { progressBar.visibility = View.GONE }
    }

    fun loadInitialUrl() {

        if (hasUrl()) {
            if (UrlUtils.isAllowedUrl(url!!)) {
                if ("http:/" == url) {
                    // Do nothing, do not load this url
                } else {
                    var loadUrl: String? = url
                    val uri = Uri.parse(loadUrl)

                    var hasShopdIdExist = false
                    for (parameterName in uri.getQueryParameterNames()) {
                        if (parameterName.equals("shopId", ignoreCase = true)) {
                            hasShopdIdExist = true
                            break
                        }
                    }
                    if (!hasShopdIdExist) {
                        val uriWithShopId = uri.buildUpon().appendQueryParameter("shopId", AppConfig.instance.shopId.toString()).build()
                        // The round trip through URL checks the built string. On
                        // MalformedURLException, loadUrl keeps the original URL without a shopId.
                        try {
                            loadUrl = URL(uriWithShopId.toString()).toString()
                        } catch (e: MalformedURLException) {
                            e.printStackTrace()
                        }
                    }

                    // Stores the rewritten URL back so later reads of url include the shopId.
                    url = loadUrl
                    loadUrl2(url!!)
                }
            } else {
                if (url!!.startsWith("http://line")) {
                    val activity = activity
                    if (activity != null) {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                } else if ("http:/" == url) {
                    // Do nothing, do not load this url
                } else {
                    loadUrl2(url!!)
                }
            }
        } else {
            if (null != htmlContent) {
                webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
            }
        }
    }

    /**
     * Adds layout=app to shop-domain URLs exactly as shouldOverrideUrlLoading does, so first loads
     * and in-page navigation ask for the same layout.
     */
    fun loadUrl2(url: String) {
        val loadUrl: String
        if (WebUrlUtils.containsShopDomain(url)) {
            loadUrl = WebUrlUtils.appendQueryParam(url, "layout", "app")
        } else {
            loadUrl = url
        }
        webView.loadUrl(loadUrl)
    }

    /**
     * The touch listener returns false, so the WebView still receives every touch. It is attached
     * only when the view is ready. The layout listener is always created but registered only in
     * onResume, so calling this after onResume takes effect from the next resume.
     */
    fun setupTouchTracking(touchOffset: Float) {
        val wv = getWebViewIfReady()
        if (null != wv) {
            wv.isFocusable = true
            wv.setOnTouchListener { _, event ->
                touchRawY = event.rawY
                false
            }
        }

        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Every global layout pass posts a KeyboardOffsetRunnable with the same offset against
            // the fragment's root view.
            view?.let { WebViewWithControlsFragment.postTouchOffset(this@WebViewWithControlsFragment, it, touchOffset) }
        }
    }


    /**
     * Restores firstLoad so a recreated fragment whose state said the page was already loaded does
     * not load it again in onResume.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (savedInstanceState != null) {
            firstLoad = savedInstanceState.getBoolean("com.torlanix.saveinstance.isfirstload")
        }
    }

    /**
     * The isDisplayHeader=false cookies for the login and channel hosts are set here, before
     * onResume can start any page load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        AppUtils.setCookie(WebHosts.getLoginHost(), "isDisplayHeader", "false", AppConfig.instance.loginCookieDomain, "/")
        AppUtils.setCookie(WebHosts.getChannelHost(), "isDisplayHeader", "false", AppConfig.instance.channelCookieDomain, "/")

        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("com.torlanix.extra.html")) {
                htmlContent = bundle.getString("com.torlanix.extra.html")
            }

            if (bundle.containsKey("com.torlanix.extra.url")) {
                url = bundle.getString("com.torlanix.extra.url")
                if (url != null) {
                    activity?.packageName?.let { AppLogger.getInstance().logWebViewUrl(url!!, activity!!.packageName) }
                }
            }

            if (bundle.containsKey("com.torlanix.extra.loadHomeBtn")) {
                val displayHomeBtn = bundle.getBoolean("com.torlanix.extra.loadHomeBtn")
            }
            if (bundle.containsKey("com.torlanix.extra.ismodifytitle")) {
                this.modifyTitle = bundle.getBoolean("com.torlanix.extra.ismodifytitle")
            }
        }
    }

    /**
     * webViewReady turns true as soon as the views are found. The JS bridge is exposed to page
     * scripts as "Android". Mixed HTTP content is never allowed.
     */
    @SuppressLint("SetJavaScriptEnabled", "HandlerLeak")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.webview_with_control, container, false)

        frameLayout = rootView.findViewById(R.id.framelayout)
        progressBar = rootView.findViewById(R.id.progressbar)
        blurImageView = rootView.findViewById(R.id.webview_blur_iv)
        webView = rootView.findViewById(R.id.webview_wv)
        webViewReady = true

        webView.requestFocus(View.FOCUS_DOWN)
        webView.addJavascriptInterface(AppJsBridge(webView), "Android")
        webView.webViewClient = createWebViewClient()
        webView.webChromeClient = ChromeClient()

        webView.settings.apply {
            setSupportZoom(false)
            builtInZoomControls = false
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        // Runs after the settings block above, so any setting it changes overrides those values.
        applyWebViewSettings(webView)

        return rootView
    }

    /**
     * Child views are removed before the WebView is destroyed. webViewReady is already false from
     * onDestroyView by this point.
     */
    override fun onDestroy() {

        webView.settings.builtInZoomControls = true
        webView.removeAllViews()
        webView.destroy()

        super.onDestroy()
    }

    /**
     * Clears readiness before the view goes away and resets firstLoad so the next view loads its
     * page again. The subclass hook runs after super.
     */
    override fun onDestroyView() {
        webViewReady = false
        firstLoad = true
        super.onDestroyView()

        onDestroyViewCleanup()

    }

    /**
     * Called at the end of onDestroyView().
     *
     *
     * NOTE: Any derived fragment may override this method
     * to do additional cleanup of its own.
     */
    open fun onDestroyViewCleanup() {}


    /**
     * Pauses the WebView and unregisters the layout listener that onResume added.
     */
    @TargetApi(11)
    override fun onPause() {

        super.onPause()

        webView.onPause()

        val listener = globalLayoutListener
        if (listener != null && view != null) {
            view!!.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }

    }

    /**
     * The censor check runs on every resume. While it is enabled, the blur image replaces the
     * WebView and the initial load waits, because firstLoad stays true until a resume with
     * censoring off.
     */
    override fun onResume() {

        webView.onResume()
        super.onResume()

        if (CensorHelper.getInstance().isCensorEnabled()) {
            blurImageView.visibility = View.VISIBLE
            webView.visibility = View.GONE
        } else {
            blurImageView.visibility = View.GONE
            webView.visibility = View.VISIBLE
            if (firstLoad) {
                firstLoad = false
                loadInitialUrl()
            }
        }

        val listener = globalLayoutListener
        if (listener != null && view != null) {
            view!!.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }

    }

    /**
     * The WebView's history and the firstLoad flag share the same bundle, and onViewStateRestored
     * and onActivityCreated read them back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        webView.saveState(outState)
        outState.putBoolean("com.torlanix.saveinstance.isfirstload", firstLoad)
    }

    /**
     * Ends an active full-screen custom view when the fragment stops, and clears customView so a
     * later show request is accepted.
     */
    override fun onStop() {
        super.onStop()

        if (customView != null) {
            customViewCallback?.onCustomViewHidden()
            customView = null
        }
    }

    /**
     * Runs after onCreateView, so webView exists when it restores the history saved in
     * onSaveInstanceState.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
        }
    }
}
