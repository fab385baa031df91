/*
 * Shows one category's sale pages as a two-column grid, large cards or a list, with
 * pull-to-refresh, a sort dropdown, a filter button, a promotion banner and a tag row. onCreate
 * reads the fragment arguments and builds a TelreMexPresenter with this fragment as its view.
 * onCreateView then wires the widgets, and the SalePageView callbacks fill them with cards, tags
 * and sort options. The first load starts in onResume or setUserVisibleHint, depending on whether
 * the fragment is nested in a parent fragment. Page-view logging is shared between showLayoutCards
 * and trackPageView through the pendingGaTrack and trackingPage fields. EventBus registration and
 * the presenter's subscriptions are bounded by onStart and onStop.
 */
package com.torlanix.category

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.recyclerview.widget.GridLayoutManager
import com.torlanix.shop.s039996.R
import app.tracking.AnalyticsTracker
import app.config.AppConfig
import app.core.base.config.settings.LocaleSettings
import app.core.base.menu.ShareChannelType
import app.core.base.menu.ShareMenuHelper
import app.core.base.menu.share.ShareClickListener
import app.preferences.RetailStorePrefs
import app.core.base.ui.CategoryType
import app.ui.theme.CmsColor
import app.ui.theme.ElevationLevel
import app.ui.theme.ThemeKey
import app.ui.theme.getActivityComponent
import app.core.base.util.SalePageStatusUtils
import app.ui.product.PromoteTelreMexView
import app.ui.input.ScrollListenerWrapper
import app.cache.ListViewMode
import app.cache.OrderTypeListener
import app.cache.SalePageOrderType
import app.cache.decoration.SalePageItemDecoration
import app.salepage.filter.SalePageFilterCallback
import app.salepage.filter.SalePageFilterState
import app.salepage.filter.TelreMexFilterInfo
import app.salepage.filter.SelectedTelreMexFilterOption
import app.cache.list.ItemClickListener
import app.cache.list.SalePageCategoryAdapter
import app.listing.salepage.TelreMexPresenter
import app.core.category.listing.SalePageListRepository
import app.listing.salepage.SalePageView
import app.productcard.ProductCardEntity
import app.core.custompage.CustomPageListener
import app.deeplink.DeepLinkRouter
import app.core.header.HeaderState
import app.core.header.SalePageHeaderController
import app.core.header.TouchListener
import app.menu.types.ListMode
import app.model.promotion.PromotionTag as SalePageItemInfo
import app.prompt.CoroutineUtils
import app.share.ShareContent
import com.torlanix.base.menu.shareview.ShareActionProvider
import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3
import com.torlanix.base.views.custom.TouchDetectRelativeLayout
import com.torlanix.category.newcategory.RadioBannerV2
import com.torlanix.category.productfilter.SalePageBottomSheetDialogFragment
import com.torlanix.category.ui.AwooTagView
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.event.SalePageHeadClickEvent
import com.torlanix.floatingtoolbox.view.FloatingToolbox
import com.torlanix.graphql.api.Android_nununiDataQuery
import com.torlanix.search.result.order.DropdownLayout
import com.torlanix.search.result.order.SearchOrderLayout
import com.torlanix.ui.SalePagePromoteBanner
import com.torlanix.ui.TripleLayoutRecyclerView
import com.torlanix.utils.SalePageProductFilterArgument
import com.torlanix.views.TorlanixEmptyView
import de.greenrobot.event.EventBus
import java.util.HashSet
import analytics.ScreenTracker

/**
 * Acts as the view for TelreMexPresenter and also answers the filter sheet through
 * SalePageFilterCallback, handing filter state and selected options straight through to the
 * presenter.
 */
open class TelreMexFragment : PullToRefreshFragmentV3(), PromoteTelreMexView.CmsViewListener,
    SalePageView, CustomPageListener, SalePageFilterCallback {

    private lateinit var recyclerView: TripleLayoutRecyclerView
    private lateinit var promoteView: PromoteTelreMexView
    private lateinit var progressBar: ProgressBar
    private lateinit var orderByButton: TextView
    private lateinit var filterButton: TextView
    private lateinit var emptyView: TorlanixEmptyView
    private lateinit var radioBanner: RadioBannerV2
    private lateinit var dropdown: DropdownLayout
    private lateinit var tabBar: LinearLayout
    private lateinit var promoteBanner: SalePagePromoteBanner
    private lateinit var awooTagView: AwooTagView
    private lateinit var presenter: TelreMexPresenter
    private lateinit var itemDecoration: SalePageItemDecoration

    /** Ids of the sale pages picked in the list; a new sort order or a refresh clears them. */
    private val selection = object {
        val selectedItems = mutableListOf<Int>()
    }

    /**
     * Read in onCreate; falls back to AppConfig's shop id when the arguments carry none, which is
     * always the case for fragments built by newInstance.
     */
    private var shopId: Int = 0
    private var categoryId: Int = 0
    /**
     * Null until a mode comes from the arguments, the radio banner or a custom page;
     * onCustomPageLoaded only applies a page default while this is still null.
     */
    private var listMode: ListMode? = null
    private var orderBy: SalePageOrderType? = null
    /**
     * Created in onCreate and dereferenced with !! from onCreateView on, so no view callback may
     * run before onCreate.
     */
    private var headerController: SalePageHeaderController? = null
    private var headerState: HeaderState? = null
    private var floatingToolbox: FloatingToolbox? = null
    /**
     * Stays null until onCustomPageLoaded supplies a page id; trackPageView logs nothing while it
     * is null.
     */
    private var trackingPage: String? = null

    /**
     * Built with the fragment, not the view, so it outlives view recreation; onDestroyView empties
     * it.
     */
    private val adapter = SalePageCategoryAdapter()

    /**
     * True if list from main tab
     */
    private var fromMainTab = false

    /**
     * Product filter argument passed in the fragment arguments.
     */
    private var filterArgument = SalePageProductFilterArgument()

    /**
     * Whether the header view is visible. It is used to restore the state.
     */
    private var headerVisible = false

    /**
     * Whether the promotion header has already been set up for this view.
     */
    private var firstLoadDone = false

    /**
     * Last value given to setUserVisibleHint; onResume uses it to decide whether a nested fragment
     * should load and track.
     */
    private var userVisible = false

    /**
     * Whether it needs to track GA. It is used to restore the state.
     */
    private var pendingGaTrack = false

    /**
     * The cast throws ClassCastException if the dropdown ever reports an order type that is not a
     * SalePageOrderType.
     */
    private val orderTypeListener = OrderTypeListener { orderType -> applyOrderType(orderType as SalePageOrderType) }

    /**
     * Every arguments!! access throws if the fragment was created without a bundle; newInstance
     * always sets one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        categoryId = arguments!!.getInt(ARG_CATEGORY_ID)
        shopId = arguments!!.getInt(ARG_SHOP_ID, AppConfig.instance.shopId)
        listMode = arguments!!.getSerializable(ARG_LIST_MODE) as ListMode?
        orderBy = arguments!!.getSerializable(ARG_ORDER_TYPE) as SalePageOrderType?
        fromMainTab = arguments!!.getBoolean(ARG_FROM_MAINTAB_ACTION, false)
        // Shadows the field; the default empty argument is replaced only when a parcel was
        // supplied.
        val filterArgument = arguments!!.getParcelable<SalePageProductFilterArgument>(ARG_FILTER_ARGUMENT)
        if (filterArgument != null) {
            this.filterArgument = filterArgument
        }

        val sendEvent = ScreenTracker.getInstance()
        // The screen name is a fixed string with the numeric id appended, so category 12 is
        // tracked as that string followed by "12".
        val title = getString(R.string.salepage_list_serial) + categoryId
        sendEvent.trackScreen(activity, title)

        headerState = HeaderState()
        headerController = SalePageHeaderController()
        itemDecoration = SalePageItemDecoration()

        // The location id is passed as null when the fragment has no context yet.
        this.presenter = TelreMexPresenter(
            this, shopId, categoryId, orderBy,
            context?.run { RetailStorePrefs.getInstance(this).locationId },
            SalePageListRepository()
        )

        setHasOptionsMenu(true)
    }

    /**
     * Only a standalone fragment (no parent) configures the action bar and arms the deferred
     * page-view log; a nested one only sets a different analytics source on the adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (parentFragment == null) {
            if (shopId != 0) {
                setHasOptionsMenu(true)
            }

            ThemeKey.current()
            val shopAppBarView = headerController!!.inflateActionBarView(
                R.layout.actionbar_text_toggle,
                R.id.actionbar_toggle_btn
            )

            // headerVisible is set by showTags, so a recreated action bar keeps the header shown
            // or hidden as before; headerView must already be non-null here.
            if (headerVisible) {
                headerController!!.headerView!!.visibility = View.VISIBLE
                headerController!!.setBottomVisibility(View.VISIBLE)
            } else {
                headerController!!.headerView!!.visibility = View.GONE
                headerController!!.setBottomVisibility(View.GONE)
            }

            val tv = shopAppBarView.findViewById<TextView>(R.id.actionbar_shop_text)
            val color = CmsColor.getInstance().getThemeColor(
                ThemeKey.getDefault(),
                R.color.default_sub_theme_color
            )
            tv.setTextColor(color)
            tv.setText(R.string.salepage_category)
            CoroutineUtils.setSalePageTitleDescription(tv)

            // Guards against setting the action bar while the fragment is detached.
            if (isAdded) {
                setActionBarCustomView(shopAppBarView)
            }

            // Defers the first page-view log to showLayoutCards; while this is true, trackPageView
            // stays silent so the view is not logged twice.
            this.pendingGaTrack = true
            adapter.setFrom(getString(R.string.ga_data_category_favorite_telremex))
        } else {
            adapter.setFrom(getString(R.string.ga_data_category_favorite_homepage_pagesalepagelist))
        }
        adapter.setViewTypeName(getString(R.string.fa_sale_page_category))
        // tabBar is assigned in onCreateView, which runs before onActivityCreated, so the lateinit
        // is ready.
        if (parentFragment == null) {
            ElevationLevel.elevate(this.tabBar, ElevationLevel.LevelOne)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.salepage_list_main, container, false)

        emptyView = view.findViewById(R.id.telremex_empty_img)
        emptyView.setMarginTopWithGravityTop(70)
        emptyView.setup()

        radioBanner = view.findViewById(R.id.salepage_list_radiogroup)
        radioBanner.setRadioBannerOnClickListener {
            this.onListModeSelected(it)
        }

        progressBar = view.findViewById(R.id.progressbar)
        recyclerView = view.findViewById(R.id.recyclerview)

        // Starts with two columns; onListModeSelected later changes the span through setViewSpan.
        recyclerView.layoutManager = GridLayoutManager(activity, 2)

        // A tap opens the sale page by its item id only.
        adapter.listener = ItemClickListener { itemId, name, position ->
            CoroutineUtils.openNormalSalePage(activity, itemId)
        }
        recyclerView.adapter = adapter
        promoteView = PromoteTelreMexView(this, null)
        // The promotion view follows list scrolling through this wrapper.
        recyclerView.addOnScrollListener(ScrollListenerWrapper(promoteView))

        // The inherited refresh layout triggers onRefresh.
        swipeRefreshLayout = view.findViewById(R.id.ptr_layout)
        setupRefreshLayout()

        tabBar = view.findViewById(R.id.salepage_list_tabbar)
        promoteBanner = view.findViewById(R.id.shop_brand_view)
        // The header controller gets the banner, its bottom view and the touch container, and the
        // touch listener feeds container touches back into the same controller.
        headerController!!.brandBottomView = view.findViewById(R.id.shop_brand_bottom)

        val controller = headerController!!
        controller.bannerView = promoteBanner
        val touchContainer = view.findViewById<TouchDetectRelativeLayout>(R.id.touch_detect_container)
        controller.touchContainer = touchContainer
        touchContainer.setOnTouchListener(TouchListener(controller))

        filterButton = view.findViewById(R.id.salepage_list_filter_button)
        // Stays hidden until updateLoadMore is called with isEnabled true.
        filterButton.visibility = View.GONE
        filterButton.setOnClickListener {
            val filterDialogFragment = SalePageBottomSheetDialogFragment()
            filterDialogFragment.show(childFragmentManager, "ProductFilter")
        }

        orderByButton = view.findViewById<TextView>(R.id.salepage_list_orderby_button).apply {
            setOnClickListener { onOrderByClicked(it) }
        }

        dropdown = view.findViewById(R.id.dropdown_order)
        floatingToolbox = view.findViewById(R.id.floating_toolbox)

        // Shows the sort order given in the arguments before the presenter reports one.
        orderBy?.let {
            orderByButton.text = it.orderTypeString
        }

        awooTagView = view.findViewById(R.id.salepage_awoo_tag_view)
        val screenName = context!!.getString(R.string.fa_sale_page_category)
        val categoryIdText = categoryId.toString()
        awooTagView.trackingPage = screenName
        awooTagView.trackingSource = categoryIdText
        // The tag row is hidden for the main-tab entry and shown otherwise; its tracking fields
        // carry the screen name and category id.
        if (fromMainTab) {
            awooTagView.visibility = View.GONE
        } else {
            awooTagView.visibility = View.VISIBLE
        }

        return view
    }

    /**
     * Sets the controller's status flags on every call, with both false for an empty list. Header
     * visibility is decided only on the first call per view, and the banner promotions are
     * replaced each time.
     */
    override fun showTags(list: List<SalePageItemInfo>) {
        val n = headerController!!

        n.hasUnavailableItems = list.any {
            SalePageStatusUtils.isUnavailable(it.itemType, it.itemValue) ||
                    SalePageStatusUtils.isExpired(it.itemType, it.itemValue)
        }

        n.hasOtherItems = list.any {
            SalePageStatusUtils.isOther(it.itemType, it.itemValue)
        }

        // firstLoadDone is reset in onDestroyView, so a recreated view decides header visibility
        // again from its first tag list.
        if (this.firstLoadDone.not()) {
            firstLoadDone = true
            if (list.isNotEmpty()) {
                if (headerController?.headerView != null) {
                    // headerState is created in onCreate, so the !! holds once onCreate has run.
                    headerController!!.showBanner(headerState!!)
                    headerController!!.headerView!!.visibility = View.VISIBLE
                    headerController!!.setBottomVisibility(View.VISIBLE)
                    headerVisible = true
                }
            } else {
                if (headerController?.headerView != null) {
                    headerController!!.headerView!!.visibility = View.GONE
                    headerController!!.setBottomVisibility(View.GONE)
                    headerVisible = false
                }
            }
        }

        promoteBanner.setPromotions(list, categoryId)
    }

    /**
     * Swaps the item decoration, column span and adapter view type for the chosen mode: GRID uses
     * two columns, while LARGE and every other mode use one.
     */
    fun onListModeSelected(mode: ListViewMode) {
        // The old decoration must be removed before itemDecoration is replaced, or decorations
        // would stack and spacing would add up.
        recyclerView.removeItemDecoration(itemDecoration)
        recyclerView.invalidateItemDecorations()
        when (mode) {
            ListViewMode.GRID -> {
                itemDecoration = SalePageItemDecoration().apply {
                    setLayoutMode(mode)
                    setSpacing(R.dimen.xsmall_space)

                    // the list shows a header picture
                    if (recyclerView.hasHeaderPicture) {
                        this.hasHeader = true
                    }
                }

                if (recyclerView.hasHeaderPicture) {
                    itemDecoration.hasHeader = true
                }

                recyclerView.addItemDecoration(itemDecoration)
                recyclerView.setViewSpan(2)
                adapter.setViewType(SalePageCategoryAdapter.ViewType.GRID)
                // Recording the mode lets onStart re-check the same radio button after the
                // fragment comes back.
                listMode = ListMode.s
            }
            ListViewMode.LARGE -> {

                itemDecoration = SalePageItemDecoration().apply {
                    setLayoutMode(mode)
                    setSpacing(R.dimen.xsmall_space)

                    // the list shows a header picture
                    if (recyclerView.hasHeaderPicture) {
                        this.hasHeader = true
                    }
                }

                recyclerView.addItemDecoration(itemDecoration)
                recyclerView.setViewSpan(1)
                adapter.setViewType(SalePageCategoryAdapter.ViewType.LARGE)
                listMode = ListMode.b
            }
            else -> {
                itemDecoration = SalePageItemDecoration().apply {
                    setLayoutMode(mode)
                    setSpacing(R.dimen.xsmall_space)

                    // the list shows a header picture
                    if (recyclerView.hasHeaderPicture) {
                        this.hasHeader = true
                    }
                }

                if (recyclerView.hasHeaderPicture) {
                    itemDecoration.hasHeader = true
                }

                recyclerView.addItemDecoration(itemDecoration)
                recyclerView.setViewSpan(1)
                adapter.setViewType(SalePageCategoryAdapter.ViewType.LIST)
                listMode = ListMode.l
            }
        }
        // The order dropdown is closed when the list mode changes.
        dropdown.collapse(null)

        // Rebinds all rows so the new view type and decoration take effect.
        adapter.notifyDataSetChanged()
    }

    /** A standalone screen takes the category header's title as its action bar title. */
    override fun showHeader(title: String, subtitle: String, description: String) {
        if (parentFragment == null && title.isNotEmpty()) {
            setActionBarTitle(title)
        }
    }

    /**
     * Passes the tags to the tag row together with a true flag.
     */
    override fun showCategoryTags(list: List<Android_nununiDataQuery.Tag>) {
        awooTagView.showTags(list, true)
    }

    override fun applySelectedOption(selectedTelreMexFilterOption: SelectedTelreMexFilterOption) {
        presenter.applySelectedOption(selectedTelreMexFilterOption)
    }

    /**
     * The presenter itself serves as the filter sheet's state.
     */
    override fun getFilterState(): SalePageFilterState {
        return presenter
    }

    override fun onLoadMore() {
        presenter.loadMore()
    }

    /**
     * A standalone screen sits at level zero; a nested one leaves elevation to its parent.
     */
    public override fun getElevationLevel(): ElevationLevel {
        if (parentFragment == null) {
            return ElevationLevel.LevelZero
        }
        return ElevationLevel.DontChange
    }

    /**
     * Acts only when the fragment is both visible and resumed: an empty adapter triggers the first
     * load, otherwise the rows are rebound, and the view is tracked. A hint that arrives before
     * resume is kept in userVisible for onResume.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.userVisible = isVisibleToUser
        if (isVisibleToUser && isResumed) {
            if (adapter.itemCount == 0) {
                presenter.loadSalePages()
            } else {
                adapter.notifyDataSetChanged()
            }
            trackPageView()
        }
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    /** Once cards are held, the list replaces the empty image. */
    private fun showEmptyOrList() {
        if (adapter.itemCount > 0) {
            recyclerView.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
        showEmptyOrList()
    }

    /**
     * Rebuilds the dropdown's buttons on every call; a null order type keeps the current button
     * text and check.
     */
    override fun showOrderType(orderType: SalePageOrderType?, orderByEnabled: Boolean) {
        val content = dropdown.content as SearchOrderLayout
        content.populateButtons(context, 0, orderByEnabled)
        content.setOrderListItemClickListener(orderTypeListener)
        if (orderType != null) {
            orderByButton.text = orderType.orderTypeString
            content.setDefaultCheck(orderType.orderType)
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun updateLoadMore(isEnabled: Boolean, count: Int) {
        if (isEnabled) {
            filterButton.visibility = View.VISIBLE
        } else {
            filterButton.visibility = View.GONE
        }

        if (count in 1..99) {
            val filterTextView = context!!.getString(R.string.search_filter) +
                    context!!.getString(
                        R.string.brackets,
                        count.toString()
                    )
            filterButton.text = filterTextView
            filterButton.setTextColor(
                CmsColor.getInstance().resolveColor(
                    filterButton.context.getColor(R.color.cms_color_regularRed)
                )
            )
        } else if (count >= 100) {
            val filterTextView = context!!.getString(R.string.search_filter) +
                    context!!.getString(
                        R.string.brackets,
                        "99+"
                    )
            filterButton.text = filterTextView
            filterButton.setTextColor(
                CmsColor.getInstance().resolveColor(
                    filterButton.context.getColor(R.color.cms_color_regularRed)
                )
            )
        } else {
            filterButton.text = context!!.getString(R.string.search_filter)
            filterButton.setTextColor(context!!.getColor(R.color.cms_color_black_20))
        }
    }

    /**
     * A nested fragment loads and tracks only after its parent marked it visible. A standalone
     * fragment seeds its first load from the argument filter, and presenter.hasLoaded keeps a
     * later resume from reloading.
     */
    override fun onResume() {
        super.onResume()
        if (parentFragment != null) {
            // A nested fragment is only tracked on resume when the parent has marked it visible.
            // A nested fragment marked visible before it was resumed loads its first page here.
            if (userVisible) {
                if (presenter.hasLoaded.not()) {
                    presenter.loadSalePages()
                }
                trackPageView()
            }
        } else {
            if (presenter.hasLoaded.not()) {
                val filterOption = filterArgument
                val filterInfo = presenter.telreMexFilterInfo
                // Copies the argument's price bounds and tags into the selected option, and wraps
                // the pay type and the shipping type each as a one-element set.
                val selectedOption = filterInfo.selectedTelreMexFilterOption.copy(
                    priceLowerBound = filterOption.minPrice,
                    priceUpperBound = filterOption.maxPrice,
                    payType = HashSet<String>().apply { add(filterOption.payTypes) },
                    shippingType = HashSet<String>().apply { add(filterOption.shippingTypes) },
                    selectedProductTags = filterOption.tagIdList
                )
                // The presenter's filter info is replaced by a copy instead of being changed in
                // place.
                presenter.telreMexFilterInfo = filterInfo.copy(selectedTelreMexFilterOption = selectedOption)
                presenter.loadSalePages()
            }
            trackPageView()
        }
        // Rebinds rows on every resume, loaded or not.
        adapter.notifyDataSetChanged()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the deferred-log flag so a recreated fragment still logs its first page view in
        // showLayoutCards.
        outState.putBoolean(SAVE_LATEST_GA_EVENT, this.pendingGaTrack)
    }

    /**
     * Without saved state, the flag keeps whatever onActivityCreated set.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            this.pendingGaTrack = savedInstanceState.getBoolean(SAVE_LATEST_GA_EVENT)
        }
    }

    /**
     * Shows nothing on screen; it only logs the applied filter together with the current locale.
     */
    override fun showPriceRange(
        payType: String,
        shippingType: String,
        priceFrom: Double?,
        priceTo: Double?,
        categoryName: String
    ) {
        AnalyticsTracker.getInstance().logSearchFilter(
            payType,
            shippingType,
            priceFrom,
            priceTo,
            categoryName,
            LocaleSettings(requireContext()).getLocale(),
            null
        )
    }

    /**
     * Replaces the whole list: the adapter and promotion view are cleared first, then template
     * data, when present, adds the header picture and marks the decoration for it.
     */
    override fun showLayoutCards(data: LayoutTemplateData?, cards: List<ProductCardEntity>) {
        adapter.clear()
        promoteView.reset()

        data?.let {
            recyclerView.setHasHeaderPicture(true)
            itemDecoration.hasHeader = true
            adapter.setLayoutTemplateData(it, categoryId)
        }

        // The empty image appears only when no cards arrived and the adapter still holds nothing
        // after the template step.
        if (cards.isNotEmpty()) {
            cards.size
            adapter.addItems(cards)
        } else {
            if (adapter.itemCount == 0) {
                recyclerView.visibility = View.GONE
                emptyView.setEmptyImage(R.drawable.bg_null_category)
                emptyView.visibility = View.VISIBLE
            }
        }

        // Sends the page-view log deferred by onActivityCreated once, then clears the flag so
        // trackPageView takes over later logs.
        if (this.pendingGaTrack) {
            this.pendingGaTrack = false
            AnalyticsTracker.getInstance().logView(
                getString(R.string.fa_sale_page_category),
                trackingPage,
                categoryId.toString(),
                false
            )
        }
    }

    /**
     * Appends to the current list, unlike showLayoutCards, which starts over.
     */
    override fun showProductCards(cards: List<ProductCardEntity>) {
        adapter.addItems(cards)
    }

    override fun hideFloatingToolbox() {
        // floatingToolbox is nullable because the layout lookup may find no such view.
        if (floatingToolbox != null) {
            floatingToolbox!!.visibility = View.GONE
        }
    }

    override fun showShareDialog(content: ShareContent) {
        content.share(activity)
    }

    /**
     * The main-tab entry gets no share item; otherwise the share action is routed to
     * presenter.share. The cast throws if the helper returns another provider type.
     */
    override fun onCreateOptionsMenu(@NonNull menu: Menu, @NonNull inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        if (fromMainTab) {
            return
        }

        val listener = ShareClickListener {
            presenter.share()
        }
        val actionProvider = ShareMenuHelper.addShareItem(this.activity!!, menu, ShareChannelType.Share).actionProvider
        (actionProvider as ShareActionProvider).listener = listener
    }

    /**
     * Logs the sort, drops any picked items, and lets the presenter reload in the new order.
     */
    fun applyOrderType(orderType: SalePageOrderType) {
        AnalyticsTracker.getInstance().logSort(orderType.orderType, getString(R.string.fa_sale_page_category))
        if (selection.selectedItems.size > 0) {
            selection.selectedItems.clear()
        }
        presenter.applyOrderType(orderType)
    }

    @Suppress("UNUSED_PARAMETER", "unused_parameter")
    fun onOrderByClicked(v: View) {
        dropdown.toggle(null)
    }

    /**
     * A pull-to-refresh drops the picked items before the presenter reloads.
     */
    override fun onRefresh() {
        selection.selectedItems.clear()
        presenter.reloadSalePages()
    }

    /**
     * Storing the page id makes trackPageView able to log, though it still waits while the
     * deferred first log is pending. The "Hide" display mode swaps the list for the empty image.
     */
    override fun onCustomPageLoaded(pageId: String, displayMode: String, listModeName: String) {
        this.trackingPage = pageId
        trackPageView()

        if (displayMode == "Hide") {
            recyclerView.visibility = View.GONE
            emptyView.setEmptyImage(R.drawable.bg_null_category)
            emptyView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }

        // Set customPage default list mode
        if (listMode == null && listModeName != "") {
            val mode = ListMode.getListMode(listModeName)
            listMode = mode
            radioBanner.setCheckedMode(mode)
        }
    }

    /**
     * Logs only when no deferred first log is pending and a page id is known.
     */
    fun trackPageView() {
        if (!this.pendingGaTrack && trackingPage != null) {
            AnalyticsTracker.getInstance().logView(
                getString(R.string.fa_sale_page_category),
                trackingPage,
                categoryId.toString(),
                false
            )
        }
    }

    /**
     * EventBus calls this method on the main thread because of its name. It resolves the clicked
     * header's template through the activity component, which must be a DeepLinkRouter, and
     * navigates only if a link comes back.
     */
    fun onEventMainThread(event: SalePageHeadClickEvent) {
        val component = getActivityComponent<Any>(activity)
        val mLayoutTemplateData = event.mLayoutTemplateData
        val defaultShopId = AppConfig.instance.shopId
        val link = (component as DeepLinkRouter).resolveTemplate(mLayoutTemplateData, defaultShopId)
        link?.navigate(activity)
    }

    override fun getFilterInfo(): TelreMexFilterInfo {
        return presenter.telreMexFilterInfo
    }

    /**
     * Registration here is paired with unregistration in onStop, so header click events reach the
     * fragment only while it is started.
     */
    override fun onStart() {
        super.onStart()
        listMode?.let {
            radioBanner.setCheckedMode(it)
        }

        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Drops the presenter's pending subscriptions, so results do not reach the views while the
        // fragment is stopped.
        presenter.disposables.compositeDisposable.clear()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Clears the controller's views and resets firstLoadDone so the next view decides header
     * visibility again, then empties the adapter and promotion view before the base class tears
     * down the view.
     */
    override fun onDestroyView() {
        val controller = headerController
        if (controller != null) {
            controller.clearViews()
            firstLoadDone = false
        }
        adapter.clear()
        promoteView.reset()
        super.onDestroyView()
    }

    companion object {

        @JvmField
        val TAG: String = TelreMexFragment::class.java.simpleName

        /**
         * Bundle keys shared by newInstance and onCreate.
         */
        private const val ARG_SHOP_ID = "com.torlanix.extra.shopId"
        private const val ARG_CATEGORY_ID = "com.torlanix.extra.categoryId"
        private const val ARG_CATEGORY_TYPE = "com.torlanix.extra.categoryType"
        private const val ARG_LIST_MODE = "com.torlanix.extra.listMode"
        private const val ARG_ORDER_TYPE = "com.torlanix.extra.orderBy"
        private const val ARG_FROM_MAINTAB_ACTION = "com.torlanix.extra.fromMainTab"
        private const val ARG_FILTER_ARGUMENT = "com.torlanix.extra.productFilterTags"

        /**
         * Key under which onSaveInstanceState stores pendingGaTrack.
         */
        private const val SAVE_LATEST_GA_EVENT = "com.torlanix.salepagelistfragment.ga"

        /**
         * Puts the category id, type, list mode and sort order into the bundle. The shop id and
         * filter argument are left out, so onCreate falls back to its defaults for them.
         */
        @JvmStatic
        fun newInstance(
            categoryId: Int,
            categoryType: CategoryType?,
            listMode: ListMode?,
            orderBy: SalePageOrderType?
        ): TelreMexFragment {
            val fragment = TelreMexFragment()
            val bundle = Bundle()
            bundle.putBoolean("com.torlanix.extra.historyMode", false)
            bundle.putInt(ARG_CATEGORY_ID, categoryId)
            bundle.putSerializable(ARG_CATEGORY_TYPE, categoryType)
            bundle.putSerializable(ARG_LIST_MODE, listMode)
            bundle.putSerializable(ARG_ORDER_TYPE, orderBy)
            fragment.arguments = bundle
            return fragment
        }
    }
}
