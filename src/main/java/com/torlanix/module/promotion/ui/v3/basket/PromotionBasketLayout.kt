/*
 * Runs a slide-up promotion basket. It inflates its own layout and keeps the chosen sale pages in
 * mItemManager.mBasketItem.telreMex. Each edit (addBasketItem, updateItemQty, removeItem,
 * setBasketItems, loadSalePages) changes that list, then calls onBasketDataChanged and
 * updateGroupedItems, and refreshes the view. That refresh sends the basket to
 * mBasketApiClient.calculate, and bindCalculateData turns the result into styled condition and
 * price texts. Open and closed states are only Y translations of the item and switch layouts, with
 * mCollapseView and the shadow visibility serving as open flags. setupBasket and
 * setOnBasketItemClickListener must run first, because mItemManager, promoteGroupList and
 * mListener are lateinit.
 */
package com.torlanix.module.promotion.ui.v3.basket

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateData
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateRequest
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateReturnCode
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.data.model.promotion.v3.PromotionEngineTypeEnum
import com.torlanix.module.promotion.ui.v3.ui.MaxHeightRecyclerView
import com.torlanix.ui.ProductBottomButton

import app.base.core.ext.bindView
import app.base.core.ext.lookupEnum
import app.core.NineYiApp
import app.core.base.data.cart.IShoppingCartDataManager
import price.format.ParsedPriceMapper
import price.format.PriceFormatHelper
import app.navigation.route.NavigationRoutes
import app.main.common.util.view.appendWithSpan
import app.ui.theme.dpToPx
import app.main.module.promotion.R
import app.main.module.promotion.ui.engine.basket.BasketAdapter
import app.main.module.promotion.ui.engine.basket.BasketItemDecoration
import app.main.module.promotion.ui.engine.basket.BasketQtyListener
import app.main.module.promotion.ui.engine.basket.CalculateCallback
import app.main.module.promotion.ui.engine.basket.DebouncedClickListener
import app.main.module.promotion.ui.engine.basket.PromoteSelectionListener
import app.main.module.promotion.ui.engine.basket.SkuButtonClickListener
import promotion.detail.presenter.salepage.wrapper.PromotionSalePageWrapper
import app.api.ApiReturnCode
import app.main.webservice.NineYiWSConfig

import java.math.BigDecimal

@Suppress("TooManyFunctions")
class PromotionBasketLayout(context: Context, set: AttributeSet) : RelativeLayout(context, set, 0),
    ProductBottomButton.AddCartListener {

    private val mSwitchLayout by bindView<RelativeLayout>(R.id.basket_switch_layout)
    private val mItemLayout by bindView<ConstraintLayout>(R.id.basket_item_layout)
    private val mCalculateLayout by bindView<LinearLayout>(R.id.basket_calculate_layout)
    internal val mRecyclerView by bindView<MaxHeightRecyclerView>(R.id.basket_item_recycler_view)
    private val mTotal by bindView<TextView>(R.id.basket_promotion_total)
    private val mConditionTitle by bindView<TextView>(R.id.basket_promotion_condition_title)
    private val mRecommendTitle by bindView<TextView>(R.id.basket_promotion_recommend_title)
    private val mEmptyText by bindView<TextView>(R.id.empty_text)
    private val mCalculateShadow: View by bindView<View>(R.id.calculate_view_shadow)
    private val mSwitchBtnArrow by bindView<ImageView>(R.id.basket_switch_btn)
    private val mTagText by bindView<TextView>(R.id.basket_promotion_tag)
    private val mLogin by bindView<TextView>(R.id.basket_promotion_login)
    private val mCollapseView by bindView<View>(R.id.basket_collapse_view)
    private val mProductBottomButton by bindView<ProductBottomButton>(R.id.promotion_bottom_button_all)

    /**
     * Holds the basket model. It is created in setupBasket, so every member that reads the basket
     * list fails before that call.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var mItemManager: SkuButtonClickListener
    internal lateinit var mListener: BasketListener
    /**
     * The order of this list sets the order of the sections in the basket list; it is assigned
     * only in setupBasket.
     */
    private lateinit var promoteGroupList: List<PromotionEngineGroup>
    /**
     * Only PayTypeReachPriceWithAmount changes behaviour here: it leaves out the struck-through
     * original total in bindCalculateData.
     */
    var promotionEngineType: PromotionEngineTypeEnum? = null

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var mBasketApiClient: DebouncedClickListener = DebouncedClickListener(context)

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val mAdapter = BasketAdapter()
    private val basketItemDecoration = BasketItemDecoration()

    /**
     * Set when refreshBasket skips a list redraw while the basket is closed; the next open
     * redraws, scrolls to the top and clears it.
     */
    private var pendingDataRefresh: Boolean = false
    /**
     * The sale pages from the last loadSalePages call, kept by reference; checkoutBasket sends a
     * remove request for any of them no longer in the basket.
     */
    private var pendingSalePages: ArrayList<PromotionEngineCalculateSalePage> = arrayListOf()

    private lateinit var mFragmentActivity: FragmentActivity
    /**
     * Chooses what closing does: request the cart and finish the activity, or open the shopping
     * cart screen.
     */
    private var finishActivityOnClose: Boolean = false

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated views become children of this layout and the
        // bindView lookups above can find them.
        inflater.inflate(R.layout.promotion_engine_basket_layout, this, true)
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.addItemDecoration(basketItemDecoration)
        mRecyclerView.adapter = mAdapter

        // basket login
        mLogin.setOnClickListener {
            mListener.onLoginRequest()
        }

        // basket close
        mCollapseView.setOnClickListener { onCloseClick() }

        // A zero duration applies the 113dp shift at once; later moves use translationYBy and add
        // to this offset.
        val offsetY = dpToPx(113f, context.resources.displayMetrics)
        mItemLayout.animate().setDuration(0).translationYBy(offsetY.toFloat()).start()
        mSwitchLayout.animate().setDuration(0).translationYBy(offsetY.toFloat()).start()

        mProductBottomButton.setButtonClickListener(this)
    }

    /**
     * Bottom button callback; the flag goes unchanged to checkoutBasket as isCheckout.
     */
    override fun onResult(b: Boolean?) {
        checkoutBasket(b!!)
    }

    /**
     * Also the click handler of mCollapseView. The close animation starts first, then the user is
     * sent away from this screen.
     */
    internal fun onCloseClick() {
        animateBasketState(BasketState.CloseBasket)
        if (finishActivityOnClose) {
            val shoppingCartDataManager = NineYiApp.getInstance().sessionManager
            shoppingCartDataManager.requestCart(IShoppingCartDataManager.CartRequestType.GetShoppingCart)
            mFragmentActivity.finish()
        } else {
            NavigationRoutes.openShoppingCart(context)
        }
    }

    fun getBasketItemList(): List<PromotionEngineCalculateSalePage> {
        return mItemManager.getItemList()
    }

    /**
     * Distinct salePageIds in the basket; two SKUs of page 7 give the single entry 7.
     */
    fun getBasketMap(): Set<Long> = mItemManager.mBasketItem.telreMex.mapTo(HashSet()) { it.salePageId }

    fun getGroupedBasketItemList(): Map<String, List<PromotionEngineCalculateSalePage>> {
        val groupList = promoteGroupList
        // Each item is keyed by the tagId of the first group, in promoteGroupList order, that
        // appears among its tags, or by the empty string when none matches.
        return getBasketItemList().groupBy { item -> groupList.find { item.salePagePromotionTags?.contains(it.tagId) == true }?.tagId ?: "" }
    }

    fun addBasketItem(
        wrapper: PromotionSalePageWrapper,
        skuId: Int,
        quantity: Int,
        skuProperty: String,
        price: BigDecimal,
        isRelative: Boolean,
        title: String,
        tagId: String,
        listener: PromoteSelectionListener
    ) {
        with(wrapper.salePage) {
            val salePageId = salePageId
            val image = salePageImageUrl

            // Checked before the request, so the open animation starts without waiting for the max
            // qty.
            if (getBasketItemList().isEmpty() && mCollapseView.visibility == View.GONE) {
                animateBasketState(BasketState.OpenBasket)
            }
            // Fetches the max qty for this SKU first; the basket changes only inside the callback.
            mBasketApiClient.refreshBasket(listOf(skuId), object : BasketQtyListener {
                override fun onMaxQtyLoaded(qty: Int) {
                    // Quantity already held for this exact page and SKU, 0 when absent.
                    val preQty = mItemManager.mBasketItem.telreMex.find {
                        it.salePageId == salePageId.toLong() && it.saleProductSKUId == skuId.toLong()
                    }?.qty ?: 0
                    // Relative adds pass the difference between the requested and the held
                    // quantity: requested 4 with 3 held passes 1.
                    if (isRelative) {
                        mItemManager.addItem(salePageId, skuId, quantity - preQty, price, image, skuProperty, title, qty, tagId)
                    } else {
                        // Capped at the max: with max 5, 3 held and 4 requested, 7 exceeds 5, so 2
                        // is passed and the listener is told 5.
                        if (quantity + preQty > qty) {
                            mItemManager.addItem(salePageId, skuId, qty - preQty, price, image, skuProperty, title, qty, tagId)
                            listener.onOverMaxQty(qty)
                        } else {
                            mItemManager.addItem(salePageId, skuId, quantity, price, image, skuProperty, title, qty, tagId)
                        }
                    }
                    mListener.onBasketDataChanged()
                    updateGroupedItems()
                    // Qualified so that the layout's refreshBasket runs, not one reachable from
                    // the anonymous listener.
                    this@PromotionBasketLayout.refreshBasket(false)
                }
            })
        }
    }

    /**
     * Always recalculates and updates the empty state and the button. The list redraws at once
     * when it has exactly one item, when forced, or when the shadow shows the basket open.
     * Otherwise, for example three items, not forced and the basket closed, the redraw waits in
     * pendingDataRefresh.
     */
    fun refreshBasket(isForce: Boolean) {
        updateEmptyState()
        updateBottomButtonMode()
        calculatePromotion(false)
        if (getBasketItemList().size == 1) {
            mAdapter.notifyDataSetChanged()
        } else if (isForce) {
            mAdapter.notifyDataSetChanged()
        } else if (mCalculateShadow.visibility == View.VISIBLE) {
            mAdapter.notifyDataSetChanged()
        } else {
            pendingDataRefresh = true
        }
    }

    /**
     * The basket model goes to JSON, back into a PromotionEngineCalculateRequest and to JSON
     * again, so only fields the request type knows are sent. With isClean, both success and
     * failure snap the bars back through resetBasketPosition.
     */
    fun calculatePromotion(isClean: Boolean) {
        val gson = NineYiWSConfig.sGson
        val jsonObject = gson.toJson(mItemManager.mBasketItem)
        val clone = gson.fromJson<PromotionEngineCalculateRequest>(jsonObject, PromotionEngineCalculateRequest::class.java)
        mBasketApiClient.calculate(gson.toJson(clone), object : CalculateCallback {
            override fun onFailure() {
                if (isClean) {
                    resetBasketPosition()
                }
            }

            override fun onSuccess(basket: PromotionEngineCalculateReturnCode) {
                val bet = lookupEnum(basket.returnCode, ApiReturnCode.values())
                if (isClean) {
                    resetBasketPosition()
                }
                // Return codes other than the two below change nothing beyond the position reset.
                when (bet) {
                    ApiReturnCode.Success -> {
                        bindCalculateData(basket.data)
                    }

                    ApiReturnCode.PromotionEngineNoDiscount -> {
                        // A null message is reported as an empty string.
                        mListener.onError(basket.message ?: "")
                    }

                    else -> {
                    }
                }
            }
        })
    }

    /**
     * qty is a delta added to the held quantity: 2 plus -1 leaves 1. With no matching item nothing
     * changes, yet the listener and the refresh still run.
     */
    fun updateItemQty(salePageId: Int, skuId: Int, qty: Int) {
        val selectItem = mItemManager.mBasketItem.telreMex.find {
            return@find it.salePageId == salePageId.toLong() && it.saleProductSKUId == skuId.toLong()
        }
        selectItem?.apply { this.qty += qty }
        mListener.onBasketDataChanged()
        updateGroupedItems()
        refreshBasket(false)
    }

    /**
     * An empty basket shows the empty text and hides the condition title and list; otherwise the
     * reverse.
     */
    fun updateEmptyState() {
        if (getBasketItemList().isNotEmpty()) {
            mEmptyText.visibility = View.GONE
            mConditionTitle.visibility = View.VISIBLE
            mRecyclerView.visibility = View.VISIBLE
        } else {
            mEmptyText.visibility = View.VISIBLE
            mConditionTitle.visibility = View.GONE
            mRecyclerView.visibility = View.GONE
        }
    }

    fun setBasketItems(listItem: List<PromotionEngineCalculateSalePage>) {
        // The switch bar turns transparent here; calculatePromotion(true) later repositions it and
        // fades it back in, on success or failure.
        mSwitchLayout.alpha = 0f
        // Copied first: the caller may pass the basket's own list, which clear() would empty.
        val items = listItem.toList()
        mItemManager.mBasketItem.telreMex.clear()
        mItemManager.mBasketItem.telreMex.addAll(items)
        if (listItem.isEmpty()) {
            // Posted, so closing runs after the current message rather than inside this call.
            post { animateBasketState(BasketState.CloseBasket) }
        } else {
            // Reports once per entry, so two SKUs of one page report that page twice.
            for (i in listItem.indices) {
                mListener.onItemAdded(listItem[i].salePageId)
            }
        }
        mListener.onBasketDataChanged()
        calculatePromotion(true)
        updateGroupedItems()

        updateEmptyState()
        updateBottomButtonMode()
    }

    /**
     * Stops the three view animations so their listeners do not run on a detached view, and clears
     * the client's disposables so pending calls stop reaching this layout.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mItemLayout.animate().cancel()
        mSwitchLayout.animate().cancel()
        mSwitchBtnArrow.animate().cancel()
        mBasketApiClient.disposableHelper.compositeDisposable.clear()
    }

    /**
     * Pages from loadSalePages that are no longer in the basket get a remove request. Then, only
     * for a non-empty basket, tracking, onCheckout and the submit run, with BasketSubmitCallback
     * given this layout and the flag.
     */
    fun checkoutBasket(isCheckout: Boolean) {
        pendingSalePages.onEach {
            if (!getBasketItemList().contains(it)) {
                mBasketApiClient.removeItem(
                    it.salePageId.toInt(),
                    it.saleProductSKUId.toInt()
                )
            }
        }
        if (getBasketItemList().isNotEmpty()) {
            mListener.onTrackEvent("basketGoToShoppingCart")
            mListener.onCheckout()
            mBasketApiClient.submitBasket(getBasketItemList(), BasketSubmitCallback(this, isCheckout))
        }
    }

    fun removeItem(salePageId: Long, skuId: Long, position: Int) {
        // Drops every entry with this page and SKU, then updates the model-driven views before the
        // adapter hears about the position.
        mItemManager.mBasketItem.telreMex.removeAll { it.salePageId == salePageId && it.saleProductSKUId == skuId }
        mListener.onBasketDataChanged()
        updateGroupedItems()
        updateEmptyState()
        updateBottomButtonMode()
        calculatePromotion(false)
        mAdapter.notifyItemRemoved(position)
        // These follow-ups are posted, so they run after the removal notice is handled;
        // DelayedBasketAction receives this layout.
        post(DelayedBasketAction(0, this))
        post { mAdapter.notifyItemChanged(position) }
        // The second action is posted only when this removal emptied an open basket.
        if (getBasketItemList().isEmpty() && mCollapseView.visibility == View.VISIBLE) {
            post(DelayedBasketAction(1, this))
        }
    }

    /**
     * Moves the item and switch layouts by the same delta so they stay together, and turns the
     * arrow to 180 degrees on open and 0 on close. The delta comes from the current positions, so
     * asking for the state already shown moves nothing.
     */
    fun animateBasketState(state: BasketState) {
        var y = 0
        var r = 0f
        when (state) {
            BasketState.OpenBasket -> {
                // A redraw deferred by refreshBasket happens here, before the list comes into
                // view.
                if (pendingDataRefresh) {
                    mAdapter.notifyDataSetChanged()
                    mRecyclerView.scrollToPosition(0)
                    pendingDataRefresh = false
                }
                mCollapseView.visibility = View.VISIBLE
                // Lifts the item layout until its bottom meets the calculate bar: calculate y 900,
                // item y 900 and height 400 give -400.
                y = mCalculateLayout.y
                    .minus(mItemLayout.y)
                    .minus(mItemLayout.height)
                    .toInt()
                r = 180f
            }

            BasketState.CloseBasket -> {
                // The collapse view hides at once, but the shadow changes only when the animation
                // ends. The delta brings the item top down to the calculate bar: calculate y 900
                // and item y 500 give 400.
                mCollapseView.visibility = View.GONE
                y = mCalculateLayout.y
                    .minus(mItemLayout.y)
                    .toInt()
            }
        }

        // Only this animator carries the listener, so the enable flags and the shadow follow the
        // item layout's timing.
        mItemLayout.animate()
            .setDuration(300)
            .translationYBy(y.toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Only enable click event after animation complete
                    mSwitchLayout.isEnabled = false
                    mCalculateLayout.isEnabled = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The shadow is the open flag that refreshBasket reads, so it flips only once
                    // the move has finished.
                    if (BasketState.CloseBasket.name == state.name) {
                        mCalculateShadow.visibility = View.GONE
                    } else {
                        mCalculateShadow.visibility = View.VISIBLE
                    }
                    mSwitchLayout.isEnabled = true
                    mCalculateLayout.isEnabled = true
                }
            })
            .start()
        mSwitchLayout.animate()
            .setDuration(300)
            .translationYBy(y.toFloat())
            .start()
        mSwitchBtnArrow.animate()
            .setDuration(300)
            .rotation(r)
            .start()
    }

    private fun resetBasketPosition() {
        // Place the switch bar right above the calculate bar and fade it in
        mSwitchLayout.y = mCalculateLayout.y - mSwitchLayout.height
        // Absolute y, unlike animateBasketState: the item top rests on the calculate bar, which is
        // the closed position, and earlier translations stop mattering.
        mItemLayout.y = mCalculateLayout.y
        mSwitchLayout.animate()
            .setDuration(100)
            .alpha(1f)
            .start()
    }

    private fun bindCalculateData(data: PromotionEngineCalculateData?) {
        // Matches a NT$, RM or HK$ marker followed by digits, commas and dots ending in a digit;
        // each match is rewritten by ParsedPriceMapper.
        val priceRegex = """(NT\$|RM|HK\$)( ?[\d,.]*[\d])""".toRegex()
        // Null or empty titles stay empty, and a mapper exception is printed and yields an empty
        // title; the two titles below follow the same steps.
        val promotionDiscountTitleFormatted = data?.promotionDiscountTitle.orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    it.replace(priceRegex, ParsedPriceMapper.instance)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
            .orEmpty()

        val promotionConditionTitleFormatted = data?.promotionConditionTitle.orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    it.replace(priceRegex, ParsedPriceMapper.instance)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
            .orEmpty()

        val recommendConditionTitleFormatted = data?.recommendConditionTitle.orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    it.replace(priceRegex, ParsedPriceMapper.instance)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
            .orEmpty()

        // A null data hides the tag, just as a blank tag does.
        with(data) {
            if (this?.tags.isNullOrBlank()) {
                mTagText.visibility = View.GONE
            } else {
                mTagText.text = this?.tags
                mTagText.visibility = View.VISIBLE
            }
        }
        val conditionText = SpannableStringBuilder()
        // Condition and discount are joined by a space. When the threshold is reached, the red
        // span starts at the end of the condition, so the space and the discount are red: "Buy 2"
        // and "save 10" colour indexes 5 to 13.
        if (promotionDiscountTitleFormatted.isEmpty()) {
            conditionText.append(promotionConditionTitleFormatted)
        } else {
            val pos = promotionConditionTitleFormatted.length
            conditionText.append(promotionConditionTitleFormatted + " " + promotionDiscountTitleFormatted)

            if (data?.isReachedDiscountThreshold == true) {
                conditionText.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.cms_color_regularRed)),
                    pos,
                    conditionText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        var salePrice = ""
        // The original total is shown only when it differs from the current total; two nulls count
        // as equal and give no price.
        if (data?.totalPrice != data?.totalOriginalPrice) {
            salePrice = PriceFormatHelper.parse(data?.totalOriginalPrice).apply { showCurrencySymbol = true }.toString()
        }

        if (data?.isReachedDiscountThreshold == true) {
            // For this engine type the struck-through original total is left out.
            if (promotionEngineType != PromotionEngineTypeEnum.PayTypeReachPriceWithAmount) {
                conditionText.append("  ")
                conditionText.appendWithSpan(
                    salePrice,
                    StrikethroughSpan(),
                    ForegroundColorSpan(resources.getColor(R.color.cms_color_black_40, null)),
                    AbsoluteSizeSpan(10, true)
                )
            }

            // A reached threshold puts the recommend text in mTotal; otherwise it goes to
            // mRecommendTitle. Either way the other view is hidden.
            mRecommendTitle.visibility = View.GONE
            if (recommendConditionTitleFormatted.isNotEmpty()) {
                mTotal.visibility = View.VISIBLE
                mTotal.text = recommendConditionTitleFormatted
            } else {
                mTotal.visibility = View.GONE
            }
        } else {
            mTotal.visibility = View.GONE
            if (recommendConditionTitleFormatted.isNotEmpty()) {
                mRecommendTitle.visibility = View.VISIBLE
                mRecommendTitle.text = recommendConditionTitleFormatted
            } else {
                mRecommendTitle.visibility = View.GONE
            }
        }

        mConditionTitle.text = conditionText
    }

    /**
     * Rebuilds the adapter rows in promoteGroupList order, one section per group that has items.
     * groupIndices keeps each section's first row and segmentIndices its last: groups of 2 and 3
     * items give [0, 2] and [1, 4].
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun updateGroupedItems() {
        val mapList = mutableListOf<PromotionEngineCalculateSalePage>()
        val segmentIndices = arrayListOf<Int>()
        val groupIndices = arrayListOf<Int>()
        promoteGroupList.onEach { group ->
            val groupItems = getGroupedBasketItemList()[group.tagId]
            if (!groupItems.isNullOrEmpty()) {
                groupIndices.add(mapList.size)
                mapList.addAll(groupItems)
                segmentIndices.add(mapList.size - 1)
            }
        }
        basketItemDecoration.setSegmentIndices(segmentIndices)

        // A row's group comes from the item's first tag, while the sections above came from any
        // matching tag.
        mAdapter.setItems(
            mapList.mapIndexed { index, basketItem ->
                BasketAdapter.Item(
                    salePage = basketItem,
                    promoteGroup = promoteGroupList.find { basketItem.salePagePromotionTags?.get(0) == it.tagId },
                    isGroupHeader = groupIndices.contains(index)
                )
            }
        )
    }

    fun setBasketLoginVisibility(loginVisibility: Boolean) {
        if (loginVisibility) {
            mLogin.visibility = View.VISIBLE
        } else {
            mLogin.visibility = View.GONE
        }
    }

    /**
     * The same object serves the adapter's row callbacks and this layout's basket callbacks.
     */
    fun setOnBasketItemClickListener(listener: BasketListener) {
        mAdapter.listener = listener
        mListener = listener
    }

    /**
     * Must come before the basket calls, since it creates mItemManager and sets promoteGroupList.
     * The switch bar opens the basket and the calculate bar closes it. Then one checkout pass and
     * one calculation run.
     */
    fun setupBasket(
        activity: FragmentActivity,
        shopId: Int,
        memberId: Int,
        isFinishActivityOnClose: Boolean,
        promoteGroupList: List<PromotionEngineGroup>
    ) {
        mFragmentActivity = activity
        finishActivityOnClose = isFinishActivityOnClose
        mItemManager = SkuButtonClickListener(shopId, memberId)
        this.promoteGroupList = promoteGroupList
        updateBottomButtonMode()

        mSwitchLayout.setOnClickListener { animateBasketState(BasketState.OpenBasket) }
        mCalculateLayout.setOnClickListener { animateBasketState(BasketState.CloseBasket) }

        checkoutBasket(false)
        calculatePromotion(false)
    }

    /**
     * Replaces the basket with the given sale pages, keeping the list by reference in
     * pendingSalePages. The clear runs before the empty check, so opening depends only on the
     * collapse view.
     */
    fun loadSalePages(telreMex: ArrayList<PromotionEngineCalculateSalePage>) {
        pendingSalePages = telreMex
        mItemManager.mBasketItem.telreMex.clear()
        mAdapter.notifyDataSetChanged()

        if (getBasketItemList().isEmpty() && mCollapseView.visibility == View.GONE) {
            animateBasketState(BasketState.OpenBasket)
        }
        telreMex.onEach {
            // The first tag that belongs to any group, or the empty string when none does.
            val tag =
                it.salePagePromotionTags?.firstOrNull { tag -> promoteGroupList.any { group -> group.tagId == tag } }
            mItemManager.addItem(
                it.salePageId.toInt(),
                it.saleProductSKUId.toInt(),
                it.qty,
                it.price,
                it.salePageImageUrl,
                it.skuDisplayTitle,
                it.saleProductTitle ?: "",
                it.maxQty,
                tag ?: ""
            )
        }
        mListener.onBasketDataChanged()
        updateGroupedItems()
        // Forced, so the list redraws even while the basket is closed.
        refreshBasket(true)
    }

    /**
     * Not_Choose for an empty basket, Normal otherwise.
     */
    fun updateBottomButtonMode() {
        if (getBasketItemList().isEmpty()) {
            mProductBottomButton.setMode(ProductBottomButton.SalePageState.Not_Choose)
        } else {
            mProductBottomButton.setMode(ProductBottomButton.SalePageState.Normal)
        }
    }

    enum class BasketState {
        OpenBasket,
        CloseBasket
    }

    companion object {
        @JvmStatic
        fun accessTracker(layout: PromotionBasketLayout): BasketListener = layout.mListener

        /** The view that shows while the basket is open (GONE while it is closed). */
        @JvmStatic
        fun accessBasketContainer(layout: PromotionBasketLayout): View = layout.mCollapseView

        /** The layout runs its own basket: open and close go through it. */
        @JvmStatic
        fun getController(layout: PromotionBasketLayout): PromotionBasketLayout = layout
    }

    /** Opens the basket while it is closed, else closes it. */
    fun toggleBasket() {
        // mCollapseView visibility flips at the start of an animation, so a second call during a
        // move reverses it.
        animateBasketState(if (mCollapseView.visibility == View.GONE) BasketState.OpenBasket else BasketState.CloseBasket)
    }

    /** What the rows of the basket ask for. */
    interface ItemActionListener {
        fun onItemChanged(salePageId: Long, skuId: Long, skuProperty: String, qty: Int)
        fun onItemAddRequest(
            salePageId: Int,
            skuId: Int,
            skuTitle: String,
            price: BigDecimal,
            imageUrl: String,
            skuProperty: String,
            qty: Int
        )

        fun onItemQtyChanged(salePageId: Long, skuId: Long, qty: Int, skuProperty: String)
        fun onItemUpdate(
            salePageId: Int,
            skuId: Int,
            skuTitle: String,
            price: BigDecimal,
            imageUrl: String,
            skuProperty: String,
            qty: Int
        )

        fun onItemRemoved(position: Int)
    }

    /**
     * Receives both the row callbacks, through the adapter, and the basket-level events raised by
     * this layout.
     */
    interface BasketListener : ItemActionListener {
        fun onItemAdded(salePageId: Long)

        fun onCheckout()
        fun onLoginRequest()
        fun onError(message: String)
        fun onBasketUpdated()

        fun onBasketDataChanged()
        fun onTrackEvent(actionLabel: String)
    }
}
