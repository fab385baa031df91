/*
 * Shows one promotion's detail screen: a pager with one sale-page list per promotion group tab, a
 * basket panel, a detail info view with a countdown, and a category picker, while
 * PromotionDetailPresenter holds the data and sends most requests. onAttach keeps the context and
 * toolbar controller, and onCreateView builds the repository, presenter and pager adapter. onStart
 * starts a one-second countdown timer and registers for EventBus events, onResume loads data, and
 * onStop undoes the timer, the event registration and any pending requests. Presenter subscribers
 * and observers call the public methods here, which copy lists from presenter.salePageStore into
 * the page fragments. selectedWrapper links a sale page picked in a list to the later basket and
 * cart events that mark it as added.
 */
package com.torlanix.module.promotion.ui.v3

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.android.tools.r8.GeneratedOutlineSupport
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex.SalePage
import com.torlanix.event.BasketSkuEvent
import com.torlanix.event.ShoppingCartRefreshEvent
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import com.torlanix.module.promotion.ui.v3.detail.PromotionDetailInfoView
import com.torlanix.module.promotion.ui.v3.telremex.PromoteTelreMexFragment
import com.torlanix.retrofit.TorlaNixApiClient
import app.core.PromotionEntryHelper
import app.core.R as CoreR
import app.tracking.AnalyticsTracker
import app.core.category.tree.item.CategoryItem as CategoryWrapper
import app.config.AppConfig
import app.settings.locale.LanguageConfig
import app.core.common.util.ErrorLogger
import app.ui.theme.ElevationLevel
import app.core.common.util.ui.ThemeColorHelper
import app.ui.theme.ThemeKey
import app.ui.theme.UiUtils
import com.torlanix.base.utils.ui.ViewUtils
import app.ui.product.PromoteTelreMexView
import app.core.module.promotion.R
import promotion.detail.presenter.PromoteBasketLoginObserver
import promotion.detail.presenter.PromoteCountdownTask
import promotion.detail.presenter.PromoteSalePageRepository
import promotion.detail.presenter.PromoteTitleObserver
import promotion.detail.presenter.PromotionDetailMapper
import promotion.detail.presenter.PromotionDetailPresenter
import app.core.module.promotion.ui.engine.PromotionDetailSubscriber
import app.core.module.promotion.ui.engine.SalePageListSubscriber
import promotion.detail.presenter.SalePageWrapperMapper
import app.core.module.promotion.ui.engine.SalePageSkuSubscriber
import app.core.module.promotion.ui.engine.UserScopeMapper
import app.core.module.promotion.ui.engine.basket.PromoteSelectionListener
import app.promotion.dialog.CheckedDialogPromotionStore
import app.core.module.promotion.ui.engine.list.PromoteViewPagerAdapter
import app.core.module.promotion.ui.engine.list.item.PromoteCategoryItem
import promotion.detail.presenter.salepage.wrapper.PromotionSalePageWrapper
import app.core.module.promotion.ui.engine.list.listener.PromoteSalePageListener
import app.core.module.promotion.ui.toolbar.PromotionLevelListener
import app.core.module.promotion.ui.shared.category.PromoteCategoryTree
import app.core.router.Navigator
import app.support.rx.subscriber.Subscribers
import de.greenrobot.event.EventBus
import tracking.screen.ScreenSerialTracker
import unnamed.BasketItemDialogListener
import java.util.Queue
import java.util.Timer

class PromoteDetailFragment : ActionBarFragment(), PromoteTelreMexView.CmsViewListener {

    /**
     * Each view property here is a lazy lookup in mView, so it must not be read before
     * onCreateView assigns mView, or the lateinit access throws. The first read caches the view
     * found.
     */
    private val progressBar: ProgressBar by lazy {
        mView.findViewById<View>(R.id.promote_progressbar) as ProgressBar
    }

    internal val basketLayout: PromotionBasketLayout by lazy {
        mView.findViewById<View>(R.id.basket_layout) as PromotionBasketLayout
    }

    internal val detailInfoView: PromotionDetailInfoView by lazy {
        mView.findViewById<View>(R.id.promotion_detail_info_view) as PromotionDetailInfoView
    }

    /**
     * Resolved through ConstraintLayoutLookup on first access, with index 1 here and 0 for
     * tabHintLayout, instead of an inline findViewById.
     */
    internal val secondaryDetailLazy: ConstraintLayout by lazy(ConstraintLayoutLookup(1, this))

    internal val tabLayout: TabLayout by lazy {
        mView.findViewById<View>(R.id.promotion_engine_tab_layout) as TabLayout
    }

    private val appBarLayout: AppBarLayout by lazy {
        mView.findViewById<View>(R.id.promotion_engine_appbar_layout) as AppBarLayout
    }

    internal val viewPager: ViewPager by lazy {
        mView.findViewById<View>(R.id.promote_engine_view_pager) as ViewPager
    }

    internal val tabHintLayout: ConstraintLayout by lazy(ConstraintLayoutLookup(0, this))

    internal val okButton: Button by lazy {
        mView.findViewById<View>(R.id.ok_btn) as Button
    }

    /**
     * Shared by every page's adapter; refreshAllSalePageLists is where each adapter is given this
     * listener.
     */
    private val salePageListener = object : PromoteSalePageListener {
        override fun onSalePageClick(data: SalePage) {
            // In single-SKU mode a tap opens the sale page in its shopping-cart form, and
            // otherwise opens the regular sale page.
            when (mPresenter.isSingleSkuMode) {
                true -> Navigator.openShoppingCartSalePage(activity, data.salePageId)
                else -> Navigator.openSalePage(activity, data.salePageId)
            }
        }

        override fun onSalePageWrapperSelected(data: PromotionSalePageWrapper, i: Int) {
            showProgressBar()
            // Kept so that the later BasketSkuEvent and ShoppingCartRefreshEvent can mark this
            // wrapper as added to the cart.
            selectedWrapper = data
            val presenter = mPresenter
            val wrapper = selectedWrapper
            presenter.view.showProgressBar()
            // Seeded with the currently selected tab id and handed to SalePageSkuSubscriber
            // together with the wrapper and its row index i.
            val builder = StringBuilder(presenter.selectedTabId)
            if (wrapper != null) {
                val shopId = AppConfig.getShopId()
                val salePageId = wrapper.salePage.salePageId.toString()
                // Fetches the sale page's detail for the configured shop and maps it through
                // SalePageWrapperMapper before the subscriber receives it.
                val flowable = TorlaNixApiClient.getSalePageV2Info(shopId, salePageId, AppConfig.clientVersion, "AndroidApp")
                val subscriber = flowable.map(SalePageWrapperMapper)
                    .subscribeWith(Subscribers.wrap(SalePageSkuSubscriber(wrapper, presenter, i, builder)))
                // Added to the presenter's composite so that onStop clears the request if it is
                // still running.
                presenter.disposables.compositeDisposable.add(subscriber)
            }
        }

        override fun onCategoryClick(data: PromoteCategoryItem) {
            // When the item has no category wrapper or category, id 0 is selected.
            // mPromoteCategoryTree is lateinit, so it must be assigned before any category click.
            mPromoteCategoryTree.categoryAdapter.setSelectedCategoryId(data.categoryWrapper?.getCategory()?.categoryId ?: 0)
            mPromoteCategoryTree.dialog.show()
        }
    }
    /**
     * Handler() binds to the looper of the thread that builds the fragment. Timer tasks run on the
     * Timer's own thread, so view work from them has to be posted through a handler like this one.
     */
    internal val handler = Handler()

    /**
     * Updates the countdown shown in detailInfoView; it does nothing while that view has no
     * countdownController.
     */
    internal val refreshRunnable = Runnable {
        detailInfoView.countdownController?.updateCountDown()
    }
    internal lateinit var mContext: Context

    internal lateinit var mView: View

    internal lateinit var mPresenter: PromotionDetailPresenter
    internal val presenter: PromotionDetailPresenter get() = mPresenter

    internal lateinit var mViewPagerAdapter: PromoteViewPagerAdapter

    internal lateinit var mPromoteCategoryTree: PromoteCategoryTree

    internal var selectedTabIndex = 0
    private lateinit var mToolbarController: PromotionLevelListener
    internal var refreshTimer: Timer? = null
    /**
     * Null until a sale page wrapper is selected; both onEventMainThread handlers do their work
     * only when it is set.
     */
    private var selectedWrapper: PromotionSalePageWrapper? = null
    internal var currentTagId = ""

    /**
     * Has no effect when the hint is already hidden, so repeated calls write the preference at
     * most once per visible hint.
     */
    internal fun hideTabHintIfVisible() = when (tabHintLayout.visibility == View.VISIBLE) {
        true -> {
            val sp = mPresenter.repo.sharedPreferences
            // Stores the shown flag in the tab-hint preferences file opened in onCreateView, with
            // a synchronous commit. If the repository has no preferences, nothing is stored, but
            // the hint is still hidden.
            sp?.edit()?.putBoolean("com.torlanix.promotion.tabhint.haveshown", true)?.commit()
            hideTabHintView()
        }

        else -> { }
    }

    internal fun updateTabColorOf(i: Int) = updateTabColor(i)

    /**
     * Shows a three-button dialog: delete and move-to-favourites each get a
     * BasketItemDialogListener with 0 or 1 and the same item arguments, and cancel does nothing.
     */
    internal fun showBasketDeleteDialog(curAction: String, qty: Long, cartId: Long, moveToFav: Int) = ViewUtils.showThreeButtonDialog(context, curAction, getString(R.string.basket_delete_item),
        BasketItemDialogListener(0, moveToFav, qty, cartId, this), getString(R.string.basket_move_to_fav),
        BasketItemDialogListener(1, moveToFav, qty, cartId, this), getString(R.string.cancel), { _, _ -> }, null)

    /**
     * The progress bar is shown in every case, but a page is fetched only while presenter.isBusy
     * is true.
     */
    override fun onLoadMore() {
        showProgressBar()
        val presenter = mPresenter
        if (presenter.isBusy) {
            // The store's page position for the current tab becomes the start index, and
            // SalePageListSubscriber receives it too so it can place the results.
            val startIndex = presenter.salePageStore.getPage(presenter.selectedTabId)
            val disposables = presenter.disposables
            val categoryId = presenter.categoryItem?.getCategory()?.categoryId ?: 0
            // Requests up to 100 sale pages for the current tab, limited to the presenter's
            // category, or to category id 0 when none is set.
            val disposable = presenter.repo.fetchTelreMex(presenter.shopId, categoryId, startIndex, 100, presenter.selectedTabId)
                .subscribeWith(Subscribers.wrap(SalePageListSubscriber(presenter, startIndex)))
            disposables.compositeDisposable.add(disposable)
        }
    }

    override fun getActionBarMode(): ElevationLevel = ElevationLevel.DontChange

    fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    /**
     * The TabLayout's first child is the strip that holds one view per tab. A missing child, a
     * failed cast or an out-of-range position all give null, so callers must handle null.
     */
    fun getTabView(tabLayout: TabLayout, position: Int): View? {
        val view = runCatching {
            val slidingTabStrip = tabLayout.getChildAt(0) as ViewGroup
            slidingTabStrip.getChildAt(position)
        }.getOrNull()
        return view
    }

    fun hideTabHintView() {
        tabHintLayout.visibility = View.GONE
    }

    /**
     * Only the page whose tagId matches is updated, and its list is replaced with the store's
     * copy. A page that is not resumed gets the new data but no redraw call.
     */
    fun refreshTelreMex(index: Int, tagId: String) {
        val frag = mViewPagerAdapter.fragments.firstOrNull { it.tagId == tagId }
        frag?.let {
            val result = mPresenter.salePageStore.getSalePages(tagId)
            it.salePages.clear()
            it.salePages.addAll(result)
            // refresh listview on the spot if fragment is activated already
            when (it.isResumed) {
                true -> it.adapter.notifyItemChanged(index)
                else -> { }
            }
        }
    }

    /**
     * With no page fragments yet, nothing is refreshed and only an exception is logged. Otherwise
     * each page's list is replaced from salePageStore by its own tagId.
     */
    fun refreshAllSalePageLists() {
        mViewPagerAdapter.fragments.takeIf { it.size == 0 }?.let {
            ErrorLogger.getInstance().logException(Exception("logPromotionDetailV3NoViewPagerFragmentException: no Fragment when init api calls are done"))
        } ?: mViewPagerAdapter.fragments.forEach {
            val r = mPresenter.salePageStore.getSalePages(it.tagId)
            it.salePages.clear()
            it.salePages.addAll(r)
            // refresh listview on the spot if fragment is activated already
            when (it.isResumed) {
                true -> {
                    it.adapter.notifyDataSetChanged()
                }

                else -> { }
            }
            // The listener is reassigned on each refresh, so pages that exist at refresh time all
            // route taps to salePageListener.
            it.adapter.salePageListener = salePageListener
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so mPresenter is already built when isSingleSkuMode is read
        // here.
        PromotionEntryHelper.setup(activity, mPresenter.isSingleSkuMode)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The host must implement PromotionLevelListener. Otherwise mToolbarController stays
        // unassigned and onCreateView throws when it sets the toolbar colour.
        if (context is PromotionLevelListener) {
            mToolbarController = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the layout root gets no layout parameters from the
        // container.
        mView = inflater.inflate(R.layout.promotion_engine_fragment_layout, null)

        // Promo ID
        val promoId = arguments?.getInt("com.torlanix.promotedetail.promotionid", 0) ?: 0
        // Missing arguments fall back to promotion id 0 and a non-shopping-cart promotion.
        val isShopPromotion = arguments?.getBoolean("com.torlanix.promotedetail.isshoppingcart", false) ?: false
        val repo = PromoteSalePageRepository().apply {
            // The same preferences file receives the tab-hint flag written in
            // hideTabHintIfVisible.
            sharedPreferences = mContext.getSharedPreferences("com.torlanix.promotion.tabhint", Context.MODE_PRIVATE)
            filterState = CheckedDialogPromotionStore(mContext)
            promotionService = LanguageConfig(mContext)
        }
        // The presenter gets this fragment as its view, which is why presenter.view calls
        // elsewhere reach methods such as showProgressBar here.
        mPresenter = PromotionDetailPresenter(this, promoId, isShopPromotion, repo)

        // set analytic
        ScreenSerialTracker.getInstance().setSerial(activity, getString(CoreR.string.promote_activity_detail_serial_v2) + mPresenter.shopId)

        // Adapter
        mViewPagerAdapter = PromoteViewPagerAdapter(mView.context, childFragmentManager)
        viewPager.adapter = mViewPagerAdapter

        // Toolbar color
        mToolbarController.setToolbarColor(ThemeColorHelper.getInstance().getColor(ThemeKey.getThemeColorKey(), R.color.default_main_theme_color))

        // Fixed app bar elevation of 1dp
        val noElevationStateListAnimator = StateListAnimator()
        // An empty state set matches every view state, so the app bar's elevation is held at 1dp
        // whether it is scrolled or not.
        noElevationStateListAnimator.addState(
            intArrayOf(),
            ObjectAnimator.ofFloat(
                view,
                "elevation",
                ViewUtils.dpToPx(
                    1.0f,
                    resources.displayMetrics
                ).toFloat()
            )
        )
        appBarLayout.stateListAnimator = noElevationStateListAnimator

        // Tracking
        sendGaScreenName(getString(CoreR.string.ga_promote_detail_page))
        // Both observers are bound to the view lifecycle, so they stop receiving updates once the
        // view is destroyed.
        mPresenter.state.observe(viewLifecycleOwner, PromoteTitleObserver(this))
        mPresenter.loading.observe(viewLifecycleOwner, PromoteBasketLoginObserver(this))

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            }

            override fun onPageSelected(i: Int) {
                // Assumes that pager position i matches index i in presenter.promotionGroups; with
                // 3 groups, selecting page 2 sets the third group's tagId.
                mPresenter.selectedTabId = mPresenter.promotionGroups[i].tagId
            }

            override fun onPageScrollStateChanged(i: Int) {
            }
        })
        // Only a starting value; setPromotionGroups raises it to the number of groups once they
        // are known.
        viewPager.offscreenPageLimit = 3
        return mView
    }

    override fun onStart() {
        super.onStart()
        // A cancelled Timer cannot schedule again, so a new one is made on each start after any
        // earlier one is cancelled.
        refreshTimer?.cancel()
        refreshTimer = Timer()
        // First run after 1 second, then every 1,000 ms, until onStop cancels the timer.
        refreshTimer?.schedule(PromoteCountdownTask(this), 1_000L, 1_000L)
        // A sticky registration also delivers any sticky event already posted, so a BasketSkuEvent
        // or cart refresh may arrive right away.
        EventBus.getDefault().registerSticky(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.fa_promotion_detail))
        val presenter = mPresenter
        // While busy, only matched cart sale pages are reloaded. Otherwise the full load runs: a
        // user-scope check, then the promotion detail, with PromotionDetailSubscriber receiving
        // the result.
        if (presenter.isBusy) {
            presenter.loadMatchedCartSalePages()
        } else {
            presenter.view.showProgressBar()
            val promotionId = presenter.shopId
            val shopId = AppConfig.getShopId()
            // presenter.shopId is sent as the promotion id, next to the configured shop id, and
            // UserScopeMapper gets the same value.
            val flowable = GeneratedOutlineSupport.q(TorlaNixApiClient.service.isMatchedUserScopes(shopId, promotionId))
                .flatMap(UserScopeMapper(promotionId))
            val subscriber = flowable.flatMap(PromotionDetailMapper(presenter)).subscribeWith(PromotionDetailSubscriber(presenter))
            presenter.disposables.compositeDisposable.add(subscriber)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // clear() cancels pending requests but keeps the composite usable, so the next onResume
        // can add to it again.
        mPresenter.disposables.compositeDisposable.clear()
        refreshTimer?.cancel()
    }

    fun onEventMainThread(event: ShoppingCartRefreshEvent) {
        // Flags only the most recently selected wrapper, then copies every tab's list from the
        // store again.
        selectedWrapper?.hasAddedToCart = true
        refreshAllSalePageLists()
    }

    fun onSalePageSelected(wrapper: CategoryWrapper) {
        val fragment = mViewPagerAdapter.getItem(viewPager.currentItem) as PromoteTelreMexFragment
    }

    fun setPromotionGroups(groupList: List<PromotionEngineGroup>) {
        mViewPagerAdapter.tabs = groupList.map { PromoteViewPagerAdapter.PromoteTagTab(it.tagId, it.title, it.colorCode, "") }
        mViewPagerAdapter.notifyDataSetChanged()
        // Keeps every tab's page alive; ViewPager raises any value below 1 to 1, so an empty group
        // list still gives 1.
        viewPager.offscreenPageLimit = groupList.size
    }

    fun updateTabColor(position: Int) {
        val group = mPresenter.promotionGroups[position]
        val code = group.colorCode.takeIf { ThemeKey.isColorCode(it) } ?: return
        val color = Color.parseColor(code)
        tabLayout.setSelectedTabIndicatorColor(color)
        // The tint prefixes alpha 1A to the colour: "#FF0000" becomes "#1AFF0000", so the
        // background is about 10% opaque. The indicator uses the full colour.
        getTabView(tabLayout, position)?.setBackgroundColor(Color.parseColor(code.replace("#", "#1A")))
    }

    fun showMessageDialog(message: String) {
        // Not cancelable, and OK finishes the whole activity, so the message is the end of this
        // screen.
        AlertDialog.Builder(requireActivity()).setCancelable(false).setMessage(message).setPositiveButton(getString(CoreR.string.ok)) { _, _ ->
            activity?.finish()
        }.show()
    }

    // create next dialog when some promo doesn't match user
    fun showNextMismatchDialog(messageQueue: Queue<String>) {
        // Takes one message from the queue. On an empty queue nothing is shown, and each message
        // is removed once it is displayed.
        messageQueue.poll()?.also {
            ViewUtils.showCustomDialog(requireContext(), getString(R.string.promotion_dialog_title), it, getString(R.string.promotion_dialog_close_btn_not_match_member_level), { dialog, _ ->
                dialog.dismiss()
                // Closing one dialog opens the next from the same queue, so messages appear one at
                // a time in queue order. The other button finishes the activity and skips the
                // rest.
                showNextMismatchDialog(messageQueue)
            }, getString(R.string.promotion_dialog_btn_go_to_promotion_list), { _, _ -> activity?.finish() }, false, null)
        }
    }

    fun showSellingQtyToast(i: Int) {
        Toast.makeText(context, getString(R.string.promote_selling_qty_message, i.toString()), Toast.LENGTH_LONG).show()
    }

    /**
     * When aid is still in the basket, the search is skipped and only the full refresh at the end
     * runs.
     */
    fun onBasketItemRemoved(aid: Long) {
        if (!basketLayout.getBasketMap().contains(aid)) {
            var tagId: String
            var index = -1
            // loop through all tabs
            for (g: PromotionEngineGroup in mPresenter.promotionGroups) {
                val list = mPresenter.salePageStore.getSalePages(g.tagId)
                // if salePage is found, set hasAddedToCart = false
                for (i in 0 until list.size) {
                    // Store lists can hold other item types, so only PromotionSalePageWrapper
                    // entries are compared with aid.
                    if (list[i] is PromotionSalePageWrapper) {
                        if ((list[i] as PromotionSalePageWrapper).salePage.salePageId.toLong() == aid) {
                            (list[i] as PromotionSalePageWrapper).hasAddedToCart = false
                            tagId = g.tagId
                            // only refresh telreMex when adjusted item is in displayed tab
                            if (mPresenter.selectedTabId != tagId) continue
                            index = i
                            break
                        }
                    }
                }
                // Stops at the first match in the selected tab, so groups after it are not
                // visited. For example, with tab B selected and aid at row 2 of A and row 5 of B,
                // both flags are cleared and row 5 is redrawn.
                if (index != -1) break
            }
            if (index != -1) refreshTelreMex(index, mPresenter.selectedTabId)
        }
        // Runs whether or not a match was found, so every resumed page is redrawn from the store.
        refreshAllSalePageLists()
    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread. Nothing happens unless a
     * sale page wrapper has been selected.
     */
    fun onEventMainThread(event: BasketSkuEvent) {
        selectedWrapper?.let { wrapper ->
            wrapper.hasAddedToCart = true
            hideProgressBar()
            // The item is filed under currentTagId with the SKU, quantity, property name, price
            // and title from the event. When the selling quantity limit is hit, a toast shows that
            // quantity.
            basketLayout.addBasketItem(
                wrapper,
                event.skuId,
                event.qty,
                event.skuPropertyName,
                event.price,
                true,
                event.title,
                currentTagId,
                object : PromoteSelectionListener {
                    @SuppressLint("StringFormatInvalid")
                    override fun onSellingQtyLimit(quantity: Int) = showSellingQtyToast(quantity)
                }
            )
            // refresh data
            refreshTelreMex(selectedTabIndex, currentTagId)
        }
    }
}
