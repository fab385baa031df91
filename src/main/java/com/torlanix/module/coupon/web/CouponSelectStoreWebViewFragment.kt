/*
 * Shows a store-selection web page inside a WebView fragment, which registers itself with page
 * script under the name android. When the page calls SEND_LOCATION_DATA, the fragment looks up the
 * chosen store. It then reports a missing store, asks the user to confirm spending points, or
 * shows the server's message. requestPointExchange sends the offline redemption request and passes
 * its result to CouponVerifyObserver. Both requests share the disposables cleared in onStop, and a
 * progress indicator covers page loads and requests.
 */
package com.torlanix.module.coupon.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.lang.util.ErrorReporter
import app.api.ApiReturnCode
import app.config.AppConfig
import app.core.base.rx.BaseObserver
import app.core.base.rx.CompositeDisposableHelper
import app.ui.theme.showNoCancelDialog
import app.ui.theme.showOptionsDialog
import app.ui.theme.showTwoButtonDialog
import app.coupon.location.LocationData
import com.torlanix.shop.s039996.R
import app.coupon.model.Coupon
import app.coupon.selectstore.CouponVerifyObserver
import app.coupon.selectstore.FinishActivityClickListener
import app.coupon.selectstore.LoadStoreUrlListener
import app.coupon.selectstore.NoOpClickListener
import app.coupon.selectstore.StoreSelectClickListener
import app.core.modules.coupon.verify.CouponVerifyRepository
import app.coupon.verify.ExchangeWay
import app.prompt.CoroutineUtils
import app.router.argument.LazyViewModel
import app.coupon.nav.args.CouponSelectStoreWebViewFragmentArgs
import com.google.gson.Gson
import com.torlanix.data.model.newo2o.LocationDetailListResponse
import com.torlanix.web.WebViewContentActivity
import com.torlanix.web.WebViewWithControlsFragment

class CouponSelectStoreWebViewFragment : WebViewWithControlsFragment() {
    /**
     * Arguments come from the fragment's arguments Bundle via FragmentArgumentsProvider, which
     * throws if none were set.
     */
    val viewModelLazy: CouponSelectStoreWebViewFragmentArgs by LazyViewModel(
        CouponSelectStoreWebViewFragmentArgs::class,
        FragmentArgumentsProvider(this)
    )
    val repository = CouponVerifyRepository(AppConfig.instance.buildType)
    val disposables = CompositeDisposableHelper()
    /**
     * The coupon is decoded from the JSON string argument only on first access. A malformed string
     * therefore fails at that point, not when the fragment is created.
     */
    val locationArgsLazy: Coupon by lazy {
        Gson().fromJson(viewModelLazy.couponJsonStr, Coupon::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getSourceKey later returns this same url field.
        url = viewModelLazy.extraUrl
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val title = getString(R.string.coupon_select_store_title)

        // The title is forced to the fixed store-selection text. setTitle runs only while the
        // fragment is attached, and the host activity's menu items are hidden.
        pageTitleOverride = title
        if (isAdded) {
            actionBarHelper.setTitle(title, actionBarActivity)
        }

        (context as? WebViewContentActivity)?.setMenuItemsVisible(false, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflateView = super.onCreateView(inflater, container, savedInstanceState)
        // Page script can call the two @JavascriptInterface methods below through this name. If
        // the WebView is null, nothing is registered.
        webView?.addJavascriptInterface(this, "android")
        return inflateView
    }

    override fun onStop() {
        super.onStop()
        // Clearing here drops pending store-lookup and redemption callbacks once the fragment
        // stops.
        disposables.compositeDisposable.clear()
        hideProgress()
    }

    /**
     * Back first steps through WebView history. Only when there is no history does it ask the user
     * to continue or leave, and it returns true so the press is consumed.
     */
    override fun onBackPressed(): Boolean {
        return if (webView?.canGoBack() == true) {
            super.onBackPressed()
        } else {
            showOptionsDialog(
                context,
                null,
                getString(R.string.coupon_select_store_leave_dialog_msg),
                getString(R.string.coupon_select_store_btn_continue),
                NoOpClickListener,
                getString(R.string.coupon_select_store_btn_leave),
                FinishActivityClickListener(this),
                true,
                null
            )

            true
        }
    }

    override fun createWebViewClient(): WebViewClient {
        return CouponSelectStoreWebViewClient()
    }

    @JavascriptInterface
    fun FINISH_WEBVIEW() {
        // Closes the whole host activity, not just this fragment.
        activity?.finish()
    }

    @JavascriptInterface
    fun SEND_LOCATION_DATA(jsonString: String) {
        // The page's JSON is mapped onto LocationData. Only the store id goes to the lookup, as a
        // one-element list. The coupon id and the two point strings are kept for the confirmation
        // dialog.
        val locationData = Gson().fromJson(jsonString, LocationData::class.java)
        showProgress()
        disposables.apply {
            val subscribe = repository
                .getLocationDetailList(
                    AppConfig.instance.versionCode,
                    CoroutineUtils.singletonListOf(locationData.storeId)
                )
                .subscribeWith(object : BaseObserver<LocationDetailListResponse?>() {
                    override fun onError(throwable: Throwable) {
                        ErrorReporter.logError(throwable)
                        hideProgress()
                    }

                    override fun onNext(response: LocationDetailListResponse?) {
                        if (response != null) {
                            // Success means API0001 with at least one entry, and the first entry
                            // is taken as the looked-up store. A deleted or invisible store gets
                            // an error dialog whose listener receives the response. Any other
                            // store moves on to point confirmation.
                            if (response.returnCode == ApiReturnCode.API0001.name && response.data.isNotEmpty()) {
                                if (response.data[0].isDelete || response.data[0].isInvisible) {
                                    showNoCancelDialog(
                                        context,
                                        getString(R.string.coupon_select_store_store_miss_error),
                                        LoadStoreUrlListener(this@CouponSelectStoreWebViewFragment, response)
                                    )
                                } else {
                                    showPointExchangeDialog(
                                        this@CouponSelectStoreWebViewFragment,
                                        locationData.couponId,
                                        locationData.storeId,
                                        response,
                                        locationData.userTotalPoint,
                                        locationData.couponCostPoint
                                    )
                                }
                            } else {
                                // Any other return code, or an empty list, shows the server
                                // message with no listener. A null response shows nothing, but
                                // progress is hidden on every onNext.
                                showNoCancelDialog(context, response.message, null)
                            }
                        }
                        hideProgress()
                    }
                })
            compositeDisposable.add(subscribe)
        }
    }

    companion object {
        @JvmStatic
        fun getSourceKey(fragment: CouponSelectStoreWebViewFragment): String? {
            return fragment.url
        }

        @JvmStatic
        fun getLocationArgs(fragment: CouponSelectStoreWebViewFragment): Coupon {
            return fragment.locationArgsLazy
        }

        @JvmStatic
        fun showPointExchangeDialog(
            fragment: CouponSelectStoreWebViewFragment,
            couponId: Long,
            storeId: Int,
            body: LocationDetailListResponse,
            userPoint: String?,
            couponCostPoint: String?
        ) {
            val storeName = body.data[0].name
            val storeCode = body.data[0].outerLocationCode ?: ""

            showTwoButtonDialog(
                fragment.context,
                fragment.getString(
                    R.string.coupon_point_exchange_list_point_to_exchange,
                    userPoint,
                    couponCostPoint
                ),
                true,
                fragment.getString(R.string.coupon_point_exchange_list_ok),
                StoreSelectClickListener(fragment, couponId, storeId, storeCode, storeName),
                fragment.getString(R.string.coupon_point_exchange_list_cancel),
                null
            )
        }

        @JvmStatic
        fun requestPointExchange(
            fragment: CouponSelectStoreWebViewFragment,
            couponId: Long,
            locationId: Int,
            storeCode: String?,
            storeName: String?
        ) {
            fragment.showProgress()
            fragment.disposables.apply {
                val subscribe = fragment.repository
                    .redeemCoupon(
                        AppConfig.instance.versionCode,
                        couponId,
                        locationId,
                        storeCode,
                        storeName,
                        ExchangeWay.Type.Offline.name
                    )
                    .subscribeWith(
                        CouponVerifyObserver(fragment)
                    )
                compositeDisposable.add(subscribe)
            }
        }
    }

    /**
     * Hides the progress indicator after the base client's handling, both when a page finishes and
     * when a load error is reported.
     */
    inner class CouponSelectStoreWebViewClient : PageViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            hideProgress()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            hideProgress()
        }
    }
}
