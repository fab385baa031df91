/*
 * Shows the first step of the shopping cart: a RecyclerView of cart rows, with a top bar, bottom
 * error texts, shipping and loyalty point footers, a retail store selector, bubble hints and a
 * next-step button. The fragment is the passive view of ShoppingCartCheckSalePagePresenter. It
 * builds the presenter in onCreate, wires its views and the two activity-owned buy-extra
 * controllers in onCreateView, and then asks the presenter to load the cart, which calls back into
 * the show, hide and navigate methods below. Row events from the adapter go to the presenter or to
 * dialogs. Quantity, delete, move-to-favorite and item-count requests are added to the composite
 * disposable that comes from the base class.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Outline
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.rx.helper.RxHelper
import app.api.ApiReturnCode
import com.torlanix.api.GsonHolder
import app.config.AppConfig
import com.torlanix.base.data.shoppingcart.SalePageItemWrapper
import com.torlanix.base.data.shoppingcart.ShoppingCartListItem
import com.torlanix.base.storage.preference.ShoppingCartSharedPreferences
import com.torlanix.base.trace.TraceSalePageManager
import com.torlanix.base.utils.BackPressedHandler
import com.torlanix.base.utils.currency.CurrencyFormatter
import com.torlanix.base.utils.navigator.FragmentNavigator
import com.torlanix.base.utils.navigator.NavigationHelper
import com.torlanix.base.utils.ui.ThemeColorHelper
import com.torlanix.base.utils.ui.ViewUtils
import com.torlanix.data.model.apirequest.ShoppingCartUpdateQtyValue
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.module.shoppingcart.R
import com.torlanix.module.shoppingcart.listener.OnDeleteItemListener
import com.torlanix.module.shoppingcart.listener.OnMoveToFavoriteListener
import com.torlanix.module.shoppingcart.listener.OnUpdateQtyListener
import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataFragment
import com.torlanix.module.shoppingcart.ui.DeleteItemAfterTraceFunction
import com.torlanix.module.shoppingcart.ui.DeleteItemSubscriber
import com.torlanix.module.shoppingcart.ui.MoveToFavoriteSubscriber
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivityCallback
import com.torlanix.module.shoppingcart.ui.ShoppingCartItemCountSubscriber
import com.torlanix.module.shoppingcart.ui.UpdateQtySubscriber
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.AbsBuyExtraController
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraCallback
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraController
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.OnBuyExtraChangedListener
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.ThresholdBuyExtraCallback
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.ThresholdBuyExtraController
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import com.torlanix.module.shoppingcart.ui.checksalepage.list.item.CartProductItem
import com.torlanix.module.shoppingcart.ui.checksalepage.list.item.Coupon
import com.torlanix.module.shoppingcart.ui.checksalepage.list.item.FreeGiftItem
import com.torlanix.module.shoppingcart.ui.checksalepage.list.item.GeneralItem
import com.torlanix.module.shoppingcart.ui.checksalepage.list.item.NoShipping
import com.torlanix.module.shoppingcart.ui.checksalepage.list.item.ProductReservation
import com.torlanix.module.shoppingcart.ui.checksalepage.list.item.PromotionItem
import com.torlanix.module.shoppingcart.ui.checksalepage.list.item.VvipUpgrade
import com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint.LoyaltyPointData
import com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint.LoyaltyPointFooterView
import com.torlanix.module.shoppingcart.ui.checksalepage.retailstore.RetailStoreInfoWrapper
import com.torlanix.module.shoppingcart.ui.checksalepage.shipping.ShippingFooterController
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.BuyExtraWrapper
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.DeliverySoftDescriptionWarning
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.ThresholdBuyExtraWrapper
import com.torlanix.module.shoppingcart.ui.checksalepage.wrapper.TpCard
import com.torlanix.navigation.NavigationUtils
import app.repository.ShoppingCartRepository
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.tracking.TrackingManager
import com.torlanix.views.TorlanixEmptyView
import com.torlanix.views.ProgressBarView
import com.toolkit.view.web.WebViewHelper
import java.math.BigDecimal
import de.greenrobot.event.EventBus

/**
 * Besides being the presenter's view, the fragment listens to both buy-extra controllers:
 * onDismiss triggers a reload, and onCartUpdated and onThresholdUpdated insert the extra rows into
 * the list. As a BackPressedHandler it gets the first chance to consume back presses.
 */
class ShoppingCartCheckSalePageFragment : AbsShoppingCartDataFragment(), AbsBuyExtraController.DismissListener, OnBuyExtraChangedListener, ShoppingCartCheckSalePageView, BackPressedHandler {
    /**
     * Assigned in onAttach, so it can only be read from onAttach onward. It is used for colors,
     * dialogs and the shopping cart shared preferences.
     */
    private lateinit var mContext: Context
    private lateinit var shippingFooterController: ShippingFooterController
    private lateinit var mFooterLoyaltyPoint: LoyaltyPointFooterView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mBottomErrorText: TextView
    private lateinit var mBottomErrorNoSpaceText: TextView
    private lateinit var mTopLayout: LinearLayout
    private lateinit var mShoppingCartTopBar: ShoppingCartTopBar
    private lateinit var mBottomLayout: LinearLayout
    private lateinit var mEmptyView: TorlanixEmptyView
    private lateinit var mShoppingCartBottomNextStep: Button
    private lateinit var mRetailStoreInfo: ShoppingCartRetailStoreSelector
    private lateinit var mProgressBarView: ProgressBarView
    private lateinit var mBubbleHintLayout: ConstraintLayout
    /**
     * Lazy, so activity is read on first use, after a move-to-favorite succeeds, and not when the
     * fragment is constructed, when activity is still null.
     */
    private val lazyTracker: TraceSalePageManager by lazy { TraceSalePageManager(activity) }
    /**
     * Stays null when there is no activity callback or it returns no controller. Every use goes
     * through a safe call, so a missing controller just skips the buy-extra work.
     */
    private var buyExtraController: BuyExtraController? = null
    private var thresholdBuyExtraController: ThresholdBuyExtraController? = null

    /**
     * Activity Callback Interface
     */
    private var activityCallback: ShoppingCartActivityCallback? = null

    /**
     * The step-one label and progress bar are tinted once in onCreateView and not touched again.
     */
    private lateinit var mStep1Text: TextView
    private lateinit var mStep1Progress: View

    private lateinit var mAdapter: ShoppingCartCheckSalePageAdapter
    private lateinit var presenter: ShoppingCartCheckSalePagePresenter

    /**
     * The cast to Activity throws if the context is not an Activity. activityCallback is set only
     * when that activity implements ShoppingCartActivityCallback; otherwise it stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        val act = context as Activity
        if (act is ShoppingCartActivityCallback) {
            activityCallback = act
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after onAttach, so activityCallback is already resolved when the presenter gets it.
        // mIShoppingCartDataManager comes from AbsShoppingCartDataFragment.
        presenter = ShoppingCartCheckSalePagePresenterImpl(this, mIShoppingCartDataManager, activityCallback)
    }

    /**
     * The order matters. Views are looked up first, then the controllers and adapter are wired,
     * and only then does the presenter start loading. Presenter callbacks such as
     * showShoppingCartList touch mAdapter and the views, so these must already be initialised.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.shoppingcart_check_salepage, container, false)

        // Loads an order list page into the layout's WebView with JavaScript and DOM storage
        // turned on. The view is not kept in a field or used again in this class, so starting the
        // page load is its only effect here.
        val webView = view.findViewById<WebView>(R.id.preload_webview)
        webView.apply {
            webViewClient = WebViewClient()
            requestFocus(View.FOCUS_DOWN)
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            // With mixed content never allowed, an HTTPS page loaded here will not pull in plain
            // HTTP subresources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // Runs after the explicit settings above, so if it sets any of the same options, its
            // values are the ones that stay.
            WebViewHelper.applyDefaultSettings(this)
            // The custom host is used only when all three checks pass: test environment, custom
            // host switch on, and a non-empty custom host. In every other case the regular API
            // host is used.
            val host = if (AppConfig.isTestEnv() && AppConfig.isCustomApiHostEnabled() && AppConfig.getCustomApiHost().isNotEmpty()) {
                AppConfig.getCustomApiHost()
            } else {
                AppConfig.getApiHost()
            }

            val shopId = AppConfig.getShopId()
            val urlPath = "/V2/TradesOrder/TradesOrderList?"
            loadUrl("https://$host$urlPath&shopId=$shopId")
        }

        // The controller gets the whole root view, so it can find its own footer widgets in it.
        shippingFooterController = ShippingFooterController(view)
        mFooterLoyaltyPoint = view.findViewById(R.id.shoppingcartLoyaltyFooter)
        mFooterLoyaltyPoint.setDividerView(view.findViewById<View>(R.id.shopping_cart_footer_layout_divider))

        mRecyclerView = view.findViewById(R.id.shoppingcart_recycler_view)
        mBottomErrorText = view.findViewById(R.id.bottom_error_text)
        mBottomErrorNoSpaceText = view.findViewById(R.id.bottom_error_nospace_text)
        mProgressBarView = view.findViewById(R.id.shoppingcart_progressbar_view)
        // The top bar is a plain helper object, not a view. init hands it the error container and
        // the line under it, and updateTopBar later feeds it cart data.
        mShoppingCartTopBar = ShoppingCartTopBar().apply {
            init(view.findViewById(R.id.top_error_container), view.findViewById(R.id.top_error_text_bg_line))
        }
        mTopLayout = view.findViewById(R.id.top_info_layout)

        mStep1Text = view.findViewById(R.id.tv_shoppingcart_step1)
        mStep1Progress = view.findViewById(R.id.view_shoppingcart_step1_progress)
        // The text and the progress bar both use whatever ThemeColorHelper returns when given the
        // regular red color resource.
        mStep1Text.setTextColor(ThemeColorHelper.getInstance().getThemeColor(ContextCompat.getColor(mContext, R.color.cms_color_regularRed)))
        mStep1Progress.setBackgroundColor(ThemeColorHelper.getInstance().getThemeColor(ContextCompat.getColor(mContext, R.color.cms_color_regularRed)))

        mBottomLayout = view.findViewById(R.id.bottom_info_layout)
        mEmptyView = view.findViewById(R.id.shoppingcart_empty_view)
        mShoppingCartBottomNextStep = view.findViewById(R.id.shoppingcart_next_step_button)
        mBubbleHintLayout = view.findViewById(R.id.shoppingcart_check_salepage_bubble_hint)
        mRetailStoreInfo = view.findViewById(R.id.shopping_cart_check_sale_page_retail_store_info)
        val retailStoreBubble: ConstraintLayout = view.findViewById(R.id.shopping_cart_check_sale_page_retail_store_bubble)
        mRetailStoreInfo.setBubbleHint(retailStoreBubble)
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        // Spacing per row: the first row gets no top space, every other row gets its wrapper's
        // getTopMargin(), and the last row gets 10dp of bottom padding. With three rows, row 0
        // gets (0, 0), row 1 gets (margin, 0) and row 2 gets (margin, 10dp converted to px).
        mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)

                // getChildAdapterPosition returns -1 for a view with no adapter position, such as
                // one being removed. Such views keep the offsets they were given.
                if (itemPosition >= 0) {
                    val topSpace: Int = if (itemPosition == 0) {
                        0
                    } else {
                        // Indexes the adapter's wrapper list directly, so itemWrappers must match
                        // the adapter's item count whenever a layout pass runs.
                        mAdapter.itemWrappers[parent.getChildAdapterPosition(view)].getTopMargin()
                    }
                    val lastItemPadding = (if (itemPosition == mAdapter.itemCount - 1) {
                        ViewUtils.dpToPx(10f, resources.displayMetrics)
                    } else {
                        0
                    })

                    outRect.set(0, topSpace, 0, lastItemPadding)
                }
            }
        })

        mShoppingCartBottomNextStep.setOnClickListener {
            presenter.onNextStepClick()
        }

        // Both controllers come from the activity and outlive this view. The fragment adds itself
        // as a listener on every view creation and removes itself in onDestroyView, so these two
        // steps must stay paired.
        buyExtraController = activityCallback?.getBuyExtraController()
        buyExtraController?.apply {
            listenerManager.listeners.add(this@ShoppingCartCheckSalePageFragment)
            buyExtraListener = this@ShoppingCartCheckSalePageFragment
        }
        thresholdBuyExtraController = activityCallback?.getThresholdBuyExtraController()
        thresholdBuyExtraController?.apply {
            listenerManager.listeners.add(this@ShoppingCartCheckSalePageFragment)
            buyExtraListener = this@ShoppingCartCheckSalePageFragment
        }

        // The adapter receives the controllers as they are, including null when the activity
        // provides none.
        mAdapter = ShoppingCartCheckSalePageAdapter(activity, buyExtraController, thresholdBuyExtraController)
        mRecyclerView.adapter = mAdapter

        // Swipes reach the adapter through this callback and then go to onItemSwiped in the
        // listener set by showShoppingCartList.
        val callback = SwipeToDeleteCallback(mAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(mRecyclerView)

        // The item count request runs on its own, next to the cart load, and finishes
        // independently of it.
        updateCartItemCount()

        // Kept as the last step, because the presenter's callbacks fill the adapter and views that
        // were set up above.
        presenter.loadShoppingCart()

        return view
    }

    /**
     * Asks the API for the item count of the current shop (the id is sent as a string), with
     * RxHelper's schedulers applied. The subscriber gets an empty lambda, and the disposable joins
     * the shared composite so it is cleared together with the other requests. It is called again
     * after each successful delete or move to favorite.
     */
    fun updateCartItemCount() {
        val shopId = getCurrentShopId()
        mCompositeDisposableHelper.compositeDisposable.add(
            RxHelper.applySchedulers(TorlaNixApiClient.services.shoppingCartService.getShoppingCartItemCount(shopId.toString()))
                .subscribeWith(ShoppingCartItemCountSubscriber(this) { })
        )
    }

    /**
     * Removes the fragment only from the controllers' listener lists. The buyExtraListener fields
     * set in onCreateView are left as they are.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        buyExtraController?.apply {
            listenerManager.listeners.remove(this@ShoppingCartCheckSalePageFragment)
        }
        thresholdBuyExtraController?.apply {
            listenerManager.listeners.remove(this@ShoppingCartCheckSalePageFragment)
        }
    }

    /**
     * Sends a buy-extra view event only when the controller recorded a viewed position, that is,
     * not -1. The 0-based position is reported 1-based next to the total: position 2 with 8 items
     * is sent as 3 and 8.
     */
    override fun onPause() {
        super.onPause()

        this.buyExtraController?.let { controller ->
            val lastPosition = controller.lastViewedPosition
            if (lastPosition != -1) {
                TrackingManager.getInstance().sendGaViewEvent(
                    controller.context.getString(com.torlanix.R.string.ga_navibar_action_shoppingcart),
                    controller.context.getString(com.torlanix.R.string.ga_action_buy_extra_view, lastPosition + 1, controller.buyExtraData.getTelreMex().size)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first one, so the presenter can refresh state after
        // returning from other screens.
        presenter.resume()
    }

    /**
     * Inserts a ThresholdBuyExtraWrapper right after the position the presenter returns for view
     * type 13. Nothing is inserted unless that position is above 0. For example, a match at 5
     * inserts at 6 and notifies 6.
     */
    override fun onThresholdUpdated() {
        val position = presenter.getLastPositionOfViewTypes(13)
        if (position > 0) {
            presenter.insertItem(position + 1, ThresholdBuyExtraWrapper(activity))
            mAdapter.notifyItemInserted(position + 1)
        }
    }

    /**
     * Same as onThresholdUpdated, but it asks for view types 16 and 13 and inserts a
     * BuyExtraWrapper.
     */
    override fun onCartUpdated() {
        val position = presenter.getLastPositionOfViewTypes(16, 13)
        if (position > 0) {
            presenter.insertItem(position + 1, BuyExtraWrapper(activity))
            mAdapter.notifyItemInserted(position + 1)
        }
    }

    /**
     * The wrapper already holds the new quantity, and previousQty is the value to roll back to. On
     * a network error or a non-success return code, the old quantity is restored and the progress
     * bar is hidden. On success the presenter is told, the whole list is redrawn and the cart is
     * refreshed from the server.
     */
    override fun updateItemQty(wrapper: SalePageItemWrapper, previousQty: Int) {
        val listener = object : OnUpdateQtyListener {
            override fun onError() {
                wrapper.setQty(previousQty)
                hideProgressBar()
            }

            override fun onResponse(returnCode: ReturnCode) {
                // Success is decided only by the ReturnCode string matching the name of
                // ApiReturnCode.API0001. The server's Message is shown only on the failure branch.
                if (ApiReturnCode.API0001.name == returnCode.ReturnCode) {
                    presenter.onQtyUpdated(wrapper)
                    mAdapter.notifyDataSetChanged()
                    presenter.refreshShoppingCart()
                } else {
                    wrapper.setQty(previousQty)
                    hideProgressBar()
                    ViewUtils.showSnackbar(this@ShoppingCartCheckSalePageFragment, returnCode.Message)
                }
            }
        }

        // The request takes the identity of the row (sale page, SKU, group sequence) from the
        // wrapper and the shop id from AppConfig.
        val value = ShoppingCartUpdateQtyValue()
        value.SalePageId = wrapper.getSalePageId()
        value.ShopId = AppConfig.getShopId()
        value.SaleProductSKUId = wrapper.getSaleProductSKUId()
        value.SalePageGroupSeq = wrapper.getSalePageGroupSeq()
        value.Qty = wrapper.getQty()
        // Points-pay rows are tagged "PointsPay" together with the wrapper's optional type id. All
        // other rows send an empty type and id 0.
        value.OptionalTypeDef = if (wrapper.isPointsPay()) {
            "PointsPay"
        } else {
            ""
        }
        value.OptionalTypeId = if (wrapper.isPointsPay()) {
            wrapper.getOptionalTypeId()
        } else {
            0
        }

        // The body is serialised with Gson and sent through the repository. Unlike the item-count
        // call, this stream is subscribed without RxHelper.applySchedulers.
        val requestString = GsonHolder.gson.toJson(value)
        val responseString = ShoppingCartRepository.updateShoppingCartQty(requestString)
        mCompositeDisposableHelper.compositeDisposable.add(responseString
                .subscribeWith(UpdateQtySubscriber(this, listener)))
    }

    override fun hideBottomError() {
        mBottomErrorText.visibility = View.GONE
    }

    /**
     * The server delete runs first. Only after it succeeds does the listener remove the row
     * locally at position, refresh the item count and send the GA delete and remove-from-cart
     * events. A null price is passed to tracking as a null double.
     */
    override fun deleteItem(wrapper: SalePageItemWrapper, optionalTypeDef: String, optionalTypeId: Int, position: Int) {
        val listener = OnDeleteItemListener {
            presenter.removeItem(wrapper, position)
            updateCartItemCount()
            TrackingManager.getInstance().sendGaEvent(getString(com.torlanix.R.string.ga_data_category_shopingcart), getString(com.torlanix.R.string.ga_data_action_shoppingcart_delete), wrapper.getSalePageId().toString())
            TrackingManager.getInstance().sendRemoveFromCart(wrapper.getSalePageId().toString(), wrapper.getTitle(), wrapper.getPrice()?.toDouble(), wrapper.getSaleProductSKUId().toString(), wrapper.getSkuPropertyDisplay(), wrapper.getQty().toLong(), wrapper.getItemCategory())
        }

        val shopId = AppConfig.getShopId()
        val salePageId = wrapper.getSalePageId()
        val skuId = wrapper.getSaleProductSKUId()
        val groupId = wrapper.getSalePageGroupSeq()
        mCompositeDisposableHelper.compositeDisposable.add(
            TorlaNixApiClient.deleteShoppingCartItem(shopId, salePageId, skuId, groupId, optionalTypeDef, optionalTypeId)
                .subscribeWith(DeleteItemSubscriber(this, listener)))
    }

    /**
     * Two requests are chained: the sale page is added to the trace list, and
     * DeleteItemAfterTraceFunction then removes it from the cart. On success the listener records
     * the trace locally, notifies subscribers, removes the row and sends the wishlist and
     * remove-from-cart events.
     */
    override fun moveItemToFavorite(wrapper: SalePageItemWrapper, optionalTypeDef: String, optionalTypeId: Int, position: Int) {
        val listener = OnMoveToFavoriteListener {
            lazyTracker.addTrace(wrapper.getSalePageId())
            // The event is posted as a plain String, so subscribers receive it through
            // String-typed handlers.
            EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess")
            presenter.removeItem(wrapper, position)
            updateCartItemCount()
            TrackingManager.getInstance().sendGaEvent(getString(com.torlanix.R.string.ga_data_category_favorite_shoppingcart), getString(com.torlanix.module.base.R.string.ga_data_action_favorite_add_trace), wrapper.getSalePageId().toString())
            TrackingManager.getInstance().sendAddToWishList(wrapper.getSalePageId().toString(), wrapper.getTitle(), wrapper.getPrice()?.toDouble(), getString(R.string.fa_shopping_cart), null, wrapper.getItemCategory())
            TrackingManager.getInstance().sendRemoveFromCart(wrapper.getSalePageId().toString(), wrapper.getTitle(), wrapper.getPrice()?.toDouble(), wrapper.getSaleProductSKUId().toString(), wrapper.getSkuPropertyDisplay(), wrapper.getQty().toLong(), wrapper.getItemCategory())
        }

        // This path uses getCurrentShopId(), while deleteItem and updateItemQty use
        // AppConfig.getShopId().
        val shopId = getCurrentShopId()
        val salePageId = wrapper.getSalePageId()
        val skuId = wrapper.getSaleProductSKUId()
        val groupId = wrapper.getSalePageGroupSeq()
        mCompositeDisposableHelper.compositeDisposable.add(
            TorlaNixApiClient.addTraceSalePage(salePageId, shopId)
                .flatMap(DeleteItemAfterTraceFunction(this, shopId, salePageId, skuId, groupId, optionalTypeDef, optionalTypeId))
                .subscribeWith(MoveToFavoriteSubscriber(this, listener)))
    }

    /**
     * Every call handles the arguments again, replaces the whole wrapper list and installs a fresh
     * event listener before a full redraw.
     */
    override fun showShoppingCartList(shoppingCartDataList: ArrayList<ShoppingCartListItem>) {
        presenter.handleArguments(arguments)
        mAdapter.itemWrappers = shoppingCartDataList
        mAdapter.onItemEventListener = object : ShoppingCartCheckSalePageAdapter.OnItemEventListener {
            // Each wrapper type maps to a fixed status number that goes to the delete-or-move
            // dialog. notifyItemChangedIfNeeded checks the same numbers, so the two lists must
            // stay in step. DeliverySoftDescriptionWarning and TpCard rows are deleted at once
            // with no dialog, and any other type matches no branch and nothing happens.
            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                val itemWrapper = mAdapter.itemWrappers[position]
                TrackingManager.getInstance().sendGaEvent(getString(com.torlanix.R.string.ga_category_shoppingcart), getString(com.torlanix.R.string.ga_btn_press), getString(com.torlanix.R.string.ga_shoppingcart_swipe_remove))
                when (itemWrapper) {
                    is GeneralItem -> showDeleteOrMoveDialog(itemWrapper, 3, position)
                    is PromotionItem -> showDeleteOrMoveDialog(itemWrapper, 4, position)
                    is VvipUpgrade -> showDeleteOrMoveDialog(itemWrapper, 7, position)
                    is FreeGiftItem -> showDeleteOrMoveDialog(itemWrapper, 28, position)
                    is CartProductItem -> showDeleteOrMoveDialog(itemWrapper, 17, position)
                    is NoShipping -> showDeleteOrMoveDialog(itemWrapper, 25, position)
                    is DeliverySoftDescriptionWarning -> {
                        // Deleted by sale page id through the presenter, without confirmation and
                        // without the per-row status.
                        presenter.deleteBySalePageId(itemWrapper.salePageItem.salePageId)
                    }
                    is TpCard -> {
                        presenter.deleteBySalePageId(itemWrapper.salePageItem.salePageId)
                    }
                    is Coupon -> showDeleteOrMoveDialog(itemWrapper, 27, position)
                    is ProductReservation -> showDeleteOrMoveDialog(itemWrapper, 29, position)
                }
            }

            // The progress bar is shown before the presenter changes the quantity. The failure
            // paths of updateItemQty and the dialog cancel paths hide it again.
            override fun onPlusClick(wrapper: SalePageItemWrapper) {
                showProgressBar()
                TrackingManager.getInstance().sendGaEvent(getString(com.torlanix.R.string.ga_category_shoppingcart), getString(com.torlanix.R.string.ga_btn_press), getString(com.torlanix.R.string.ga_lable_shoppingcart_change_saleitem_number))
                presenter.increaseQty(wrapper)
            }

            override fun onCancelClick(wrapper: SalePageItemWrapper) {
                TrackingManager.getInstance().sendGaEvent(getString(com.torlanix.R.string.ga_category_shoppingcart), getString(com.torlanix.R.string.ga_btn_press), getString(com.torlanix.R.string.ga_lable_shoppingcart_cancel_btn))
                // A cancel tap is not a swipe, so the wrapper's own status is passed, with -1 as
                // the position.
                showDeleteOrMoveDialog(wrapper, wrapper.getStatus(), -1)
            }

            override fun onShippingClick() {
                TrackingManager.getInstance().sendGaEvent(getString(com.torlanix.R.string.ga_category_shoppingcart), getString(com.torlanix.R.string.ga_btn_press), getString(com.torlanix.R.string.ga_lable_shoppingcart_shipping))
            }

            override fun onMinusClick(wrapper: SalePageItemWrapper) {
                showProgressBar()
                TrackingManager.getInstance().sendGaEvent(getString(com.torlanix.R.string.ga_category_shoppingcart), getString(com.torlanix.R.string.ga_btn_press), getString(com.torlanix.R.string.ga_lable_shoppingcart_change_saleitem_number))
                presenter.decreaseQty(wrapper)
            }

            override fun onSalePageItemClick(wrapper: SalePageItemWrapper) {
                TrackingManager.getInstance().sendGaEvent(getString(com.torlanix.R.string.ga_category_shoppingcart), getString(com.torlanix.R.string.ga_btn_press), getString(com.torlanix.R.string.ga_lable_shoppingcart_saleitem))
                // The route is built from the sale page id plus the item's code and kind, and
                // opened from the host activity.
                NavigationUtils.createSalePageRoute(wrapper.getSalePageId(), wrapper.salePageItem.getCode(), wrapper.salePageItem.getSalePageKindDef()).navigate(activity)
            }

            override fun onPromotionEngineClick(id: Int) {
                showPromotionTypePage(id, PromotionTypeDef.PromotionEngine.name)
            }

            override fun onCouponSelectorClick() {
                openCouponSelector()
            }

            // Asks for confirmation with the item's title. Only the delete button acts, deleting
            // by sale page id; cancel has no listener.
            override fun onDeleteOverweightItemClick(salePageItem: TelreMex) {
                ViewUtils.showCustomDialog(
                    context,
                    context?.getString(R.string.move_to_fav_and_delete_item_dialog_title),
                    salePageItem.title,
                    context?.getString(R.string.shoppingcart_delete),
                    DialogInterface.OnClickListener { _, _ ->
                        presenter.deleteBySalePageId(salePageItem.salePageId)
                    },
                    context?.getString(R.string.shoppingcart_cancel),
                    null,
                    true,
                    null
                )
            }

            override fun onSalePageClick(salePageItem: TelreMex) {
                NavigationHelper.navigateToSalePage(context, salePageItem.salePageId)
            }

            override fun onPromotionWordingClick(id: Int, promotionType: String) {
                TrackingManager.getInstance().sendGaEvent(context?.getString(com.torlanix.R.string.ga_category_shoppingcart), context?.getString(com.torlanix.R.string.ga_btn_press), context?.getString(com.torlanix.R.string.ga_lable_shoppingcart_activity_word_mention))
                showPromotionTypePage(id, promotionType)
            }

            // needFbTracking only decides which GA label is sent. Both branches then open the same
            // promotion page.
            override fun onPromotionClick(id: Int, promotionType: String, needFbTracking: Boolean) {
                if (needFbTracking) {
                    TrackingManager.getInstance().sendGaEvent(context?.getString(com.torlanix.R.string.ga_category_shoppingcart), context?.getString(com.torlanix.R.string.ga_btn_press), context?.getString(com.torlanix.R.string.ga_lable_shoppingcart_promotion_match))
                } else {
                    TrackingManager.getInstance().sendGaEvent(context?.getString(com.torlanix.R.string.ga_category_shoppingcart), context?.getString(com.torlanix.R.string.ga_btn_press), context?.getString(com.torlanix.R.string.ga_lable_shoppingcart_promotion_non_match))
                }
                showPromotionTypePage(id, promotionType)
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Added on the back stack inside the cart's content frame and tagged with this fragment's
     * class name, so back returns here.
     */
    private fun openCouponSelector() {
        val fragment = CouponSelectorFragment()
        FragmentNavigator().apply {
            mode = FragmentNavigator.Mode.AddStack
            this.fragment = fragment
            tag = ShoppingCartCheckSalePageFragment::class.java.simpleName
            containerId = R.id.shoppingcart_content_frame
            commit(activity)
        }
    }

    /**
     * An unknown type string makes from() return null, and the method returns without navigating.
     * Ordinals above 4 match no branch and do nothing.
     */
    private fun showPromotionTypePage(id: Int, promotionType: String) {
        val promotionTypeDef = PromotionTypeDef.from(promotionType) ?: return
        // dispatches on the declaration order of PromotionTypeDef
        when (promotionTypeDef.ordinal) {
            0 -> NavigationHelper.navigateToPromotionPage(activity, id)
            // Ordinals 1 to 3 all open the discount page with the same true flag.
            1, 2, 3 -> NavigationHelper.navigateToPromotionDiscountPage(activity, id, true)
            4 -> NavigationHelper.navigateToPromotionGiftPage(activity, id, true)
        }
    }

    override fun showCannotShippingDialog() {
        val message = getString(R.string.shoppingcart_can_not_shipping_message)
        // Confirming the alert scrolls the list back to its first row.
        showAlertDialog(message) { _, _ ->  mRecyclerView.smoothScrollToPosition(0) }
    }

    /**
     * The next-step GA event is always sent. The Facebook and begin-checkout events are sent only
     * when a cart is passed. The checkout-and-delivery fragment is then pushed onto the same
     * content frame and back stack.
     */
    override fun navigateToCheckout(shoppingCart: ShoppingCartV4?) {
        TrackingManager.getInstance().sendGaEvent(getString(com.torlanix.R.string.ga_category_shoppingcart), getString(com.torlanix.R.string.ga_btn_press), getString(com.torlanix.R.string.ga_lable_shoppingcart_next_step))
        if (shoppingCart != null) {
            TrackingManager.getInstance().sendFbInitiatedCheckout(context, shoppingCart)
            TrackingManager.getInstance().sendBeginCheckout(shoppingCart)
        }
        ShoppingCartCheckoutAndDeliveryFragment().let {
            FragmentNavigator().apply {
                mode = FragmentNavigator.Mode.AddStack
                fragment = it
                tag = ShoppingCartCheckSalePageFragment::class.java.simpleName
                containerId = R.id.shoppingcart_content_frame
                commit(activity)
            }
        }
    }

    override fun showStep1ApiError() {
        // Confirming asks the presenter to reload and then redraws the whole list.
        ViewUtils.showMessageDialog(context, getString(R.string.shoppingcart_step1_api_error_message), false, getString(R.string.ok)) { _, _ ->
            presenter.reload()
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun navigateToLogin() {
        NavigationUtils.navigateToLogin(activity)
    }

    override fun showConfirmDialog(message: String, positiveClick: DialogInterface.OnClickListener, neutralClick: DialogInterface.OnClickListener) {
        ViewUtils.showConfirmDialog(context, message, positiveClick, neutralClick)
    }

    /**
     * Returns true only when the shipping type list was open and has now been closed. Otherwise
     * the saved delivery type is cleared and false is returned, so normal back handling goes on.
     * Clearing it also affects canShowBuyExtraDirectly the next time it runs.
     */
    override fun handleBackPressed(): Boolean {
        val isBackPressHandled = shippingFooterController.closeShippingTypeListIfShown()
        if (!isBackPressHandled) {
            ShoppingCartSharedPreferences.getInstance(mContext).setSelectedDeliveryType(null)
        }
        return isBackPressHandled
    }

    @SuppressLint("StringFormatInvalid")
    override fun showUnderShippingLimit(priceLimit: BigDecimal) {
        // The limit is formatted with the money symbol in front and then placed into the localized
        // message.
        val formattedPrice = CurrencyFormatter.format(priceLimit).apply { isMoneySymbolPreceded = true }.toString()
        showBottomError(getString(R.string.shoppingcart_totalprice_undershippinglimit, formattedPrice))
    }

    @SuppressLint("StringFormatInvalid")
    override fun showOverShippingLimit(priceLimit: BigDecimal) {
        val formattedPrice = CurrencyFormatter.format(priceLimit).apply { isMoneySymbolPreceded = true }.toString()
        showBottomError(getString(R.string.shoppingcart_totalprice_overshippinglimit, formattedPrice))
    }

    override fun showToast(message: String, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }

    override fun updateTopBar(shoppingCartV4: ShoppingCartV4) {
        mShoppingCartTopBar.update(shoppingCartV4)
    }

    override fun hideBottomErrorNoSpace() {
        mBottomErrorNoSpaceText.visibility = View.GONE
    }

    /**
     * OK reloads the cart. Cancel sends a back press to the activity, which leaves the screen when
     * nothing else handles it.
     */
    override fun showOkDialog(message: String) {
        ViewUtils.showCustomDialog(
            mContext,
            "",
            message,
            context?.getString(com.torlanix.module.base.R.string.ok),
            DialogInterface.OnClickListener { _, _ -> presenter.reload() },
            context?.getString(R.string.shoppingcart_cancel),
            DialogInterface.OnClickListener { _, _ -> activity?.onBackPressed() },
            false,
            null
        )
    }

    override fun showProgressBar() {
        mProgressBarView.visibility = View.VISIBLE
    }

    /**
     * Delete and move-to-favorite pass the status to the presenter. Cancel and dismiss both hide
     * the progress bar and rebind the row at position when the status is one the swipe handler
     * uses, so a swiped row is drawn again.
     */
    override fun showDeleteOrMoveDialog(wrapper: SalePageItemWrapper, status: Int, position: Int) {
        ViewUtils.showThreeButtonDialog(
            context, wrapper.getTitle(),
            getString(R.string.shoppingcart_delete),
            DialogInterface.OnClickListener { _, _ ->
                presenter.deleteItem(wrapper, status)
            },
            getString(R.string.shoppingcart_move_to_fav),
            DialogInterface.OnClickListener { _, _ ->
                presenter.moveItemToFavorite(wrapper, status)
            },
            getString(R.string.shoppingcart_cancel),
            DialogInterface.OnClickListener { _, _ ->
                hideProgressBar()
                notifyItemChangedIfNeeded(status, position)
            },
            DialogInterface.OnCancelListener {
                hideProgressBar()
                notifyItemChangedIfNeeded(status, position)
            })
    }

    override fun hideProgressBar() {
        mProgressBarView.visibility = View.GONE
    }

    /**
     * The store info is always set up, but its bubble hint is hidden while the empty-cart view is
     * visible.
     */
    override fun showRetailStoreInfo(wrapper: RetailStoreInfoWrapper) {
        mRetailStoreInfo.setup(wrapper)
        if (mEmptyView.visibility == View.VISIBLE) {
            mRetailStoreInfo.hideBubbleHint()
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun showSoldOutDialog(cart: ShoppingCartV4?, soldOutList: List<TelreMex>) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.shoppingcart_has_soldout, soldOutList.size.toString()))
            .setPositiveButton(getString(R.string.shoppingcart_continue)) { _, _ ->
                presenter.removeSoldOutItems(cart, soldOutList, false)
            }
            .setNeutralButton(getString(R.string.shoppingcart_cancel), null)
            .show()
    }

    /**
     * Hint bubbles are never shown over an empty cart. Otherwise the message is set, and the
     * triangle gets a rectangular outline that covers its full size.
     */
    override fun showBubbleHint(message: String) {
        if (mEmptyView.visibility == View.VISIBLE) {
            mBubbleHintLayout.visibility = View.GONE
        } else {
            mBubbleHintLayout.visibility = View.VISIBLE
            val messageView: TextView = mBubbleHintLayout.findViewById(R.id.bottom_right_bubble_hint_message)
            messageView.text = message
            val triangle: ImageView = mBubbleHintLayout.findViewById(R.id.bubble_hint_triangle_down)
            triangle.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRect(0, 0, view.width, view.height)
                }
            }
        }
    }

    override fun hideBubbleHint() {
        mBubbleHintLayout.visibility = View.GONE
    }

    /**
     * Switches to the empty-cart state: every content area, footer, hint and the progress bar is
     * hidden, and the no-content empty view is shown.
     */
    override fun hideAllViews() {
        mTopLayout.visibility = View.GONE
        mRecyclerView.visibility = View.GONE
        mBottomLayout.visibility = View.GONE
        shippingFooterController.gone()
        hideBubbleHint()
        mRetailStoreInfo.visibility = View.GONE
        mRetailStoreInfo.hideBubbleHint()
        mEmptyView.showNoContent()
        mEmptyView.visibility = View.VISIBLE
        mFooterLoyaltyPoint.visibility = View.GONE
        hideProgressBar()
    }

    override fun showAlertDialog(message: String, listener: DialogInterface.OnClickListener?) {
        ViewUtils.showAlertDialog(context, message, listener)
    }

    /**
     * Both gradient colors are the same grey, so the button is flat grey with white text and
     * cannot be tapped. enableNextStepButton restores the theme style.
     */
    override fun disableNextStepButton() {
        val drawable = ViewUtils.createRoundCornerDrawable(
            com.torlanix.R.drawable.bg_round_corner_submit_btn,
            ContextCompat.getColor(mContext,
                com.torlanix.R.color.shoppingcart_non_use_next_step),
            ContextCompat.getColor(mContext,
                com.torlanix.R.color.shoppingcart_non_use_next_step))
        mShoppingCartBottomNextStep.background = drawable
        mShoppingCartBottomNextStep.setTextColor(ContextCompat.getColor(mContext,
            R.color.cms_color_white))
        mShoppingCartBottomNextStep.isEnabled = false
    }

    override fun enableNextStepButton() {
        mShoppingCartBottomNextStep.run {
            ThemeColorHelper.getInstance().setButtonTheme(this)
            this.isEnabled = true
        }
    }

    override fun getShippingFooterController(): ShippingFooterController {
        return shippingFooterController
    }

    /**
     * The footer shows the data, and the presenter's callback is stored on it, to be invoked when
     * the user changes the loyalty point choice.
     */
    override fun setupLoyaltyPoint(data: LoyaltyPointData, onDataChanged: (Boolean, BigDecimal, BigDecimal) -> Unit) {
        mFooterLoyaltyPoint.setData(data)
        mFooterLoyaltyPoint.onDataChanged = onDataChanged
    }

    /**
     * Runs on every start. It sets the title and sends screen, checkout step 1 and view-cart
     * events, using whatever cart the presenter holds at that moment.
     */
    override fun onStart() {
        super.onStart()
        setActionBarTitle(getString(com.torlanix.R.string.actionbar_title_cart))
        TrackingManager.getInstance().sendGaScreenView(getString(com.torlanix.R.string.ga_shoppingcart_check_salepage))
        TrackingManager.getInstance().sendFaScreenView(getString(R.string.fa_shopping_cart), null, null, false)
        TrackingManager.getInstance().sendFaCheckoutStep(1, getString(R.string.fa_view_cart))
        TrackingManager.getInstance().sendViewCart(presenter.getShoppingCart())
    }

    override fun onStop() {
        super.onStop()
        // Lets the activity react whenever this page stops.
        activityCallback?.onCheckSalePageStop()
    }

    override fun hideRetailStoreInfo() {
        mRetailStoreInfo.visibility = View.GONE
        mRetailStoreInfo.hideBubbleHint()
    }

    /**
     * The unreached amount is stored on the threshold controller first. If that controller has
     * loaded, is enabled and no delivery type is saved, it pushes its cached data and the row is
     * inserted at once. Otherwise its data source is queried with a callback. The regular
     * buy-extra controller follows the same test.
     */
    override fun showUnReachPurchaseExtra(unReachPurchaseExtraAmount: BigDecimal) {
        thresholdBuyExtraController?.unReachPurchaseExtraAmount = unReachPurchaseExtraAmount
        thresholdBuyExtraController?.apply {
            if (canShowBuyExtraDirectly(this)) {
                onThresholdListener?.onUpdate(thresholdData, this.unReachPurchaseExtraAmount)
                onThresholdUpdated()
            } else {
                dataSource.getThresholdBuyExtra(ThresholdBuyExtraCallback(this))
            }
        }
        buyExtraController?.apply {
            if (canShowBuyExtraDirectly(this)) {
                onCartUpdated()
            } else {
                dataSource.getBuyExtra(BuyExtraCallback(this))
            }
        }
    }

    override fun showNotSelectedShippingMessage() {
        val message = getString(R.string.shoppingcart_not_selected_shipping_message)
        ViewUtils.showSnackbar(this, message)
    }

    override fun showBottomErrorNoSpace() {
        mBottomErrorNoSpaceText.visibility = View.VISIBLE
        mBottomErrorNoSpaceText.text = getString(R.string.shoppingcart_bottom_error_nospace)
    }

    /**
     * Only the status numbers used by the swipe handler's dialog branches trigger a rebind. Any
     * other status leaves the adapter untouched.
     */
    private fun notifyItemChangedIfNeeded(status: Int, position: Int) {
        when (status) {
            3, 4, 7, 17, 25, 27, 28, 29 -> {
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Called by either buy-extra controller when it is dismissed. The cart is reloaded so the list
     * reflects any change.
     */
    override fun onDismiss() {
        presenter.reload()
    }

    /**
     * All three must hold: data loaded, feature enabled, and no delivery type saved in the shared
     * preferences.
     */
    private fun canShowBuyExtraDirectly(controller: AbsBuyExtraController): Boolean {
        return controller.hasLoaded() && controller.isEnabled() && !ShoppingCartSharedPreferences.getInstance(mContext).hasSelectedDeliveryType()
    }

    /**
     * Shows the text and greys the next-step button. Only its colors change: the enabled state is
     * left to disableNextStepButton and enableNextStepButton.
     */
    private fun showBottomError(text: String) {
        mBottomErrorText.visibility = View.VISIBLE
        mBottomErrorText.text = text

        mShoppingCartBottomNextStep.setBackgroundColor(ContextCompat.getColor(mContext,
            com.torlanix.R.color.shoppingcart_non_use_next_step))
        mShoppingCartBottomNextStep.setTextColor(ContextCompat.getColor(mContext,
            R.color.cms_color_white))
    }
}
