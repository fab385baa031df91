/*
 * Runs a keyword search screen: onAttach copies the launch arguments into the shared
 * SearchFilterViewModel, onCreateView inflates the layout and wires the adapter, order dropdown
 * and filter buttons, and onActivityCreated subscribes to the view model's LiveData. The first
 * queryOptions emission, while the view model is not yet loaded, starts the initial search and the
 * GraphQL filter query. Later emissions log the chosen filters and refresh. Each searchResult
 * emission either appends a page or rebuilds the list with a count header, or shows the empty
 * state with hot suggestions. Order selections, argument parsing and the initial-load branch all
 * write viewModel.currentQueryOptions, which loadSearchFilters and the filter log later read. root
 * must be assigned in onCreateView before any view property built on it is touched.
 */
package com.torlanix.search.result

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.apollographql.apollo.api.Input
import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3
import com.torlanix.category.newcategory.RadioBannerV2
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.graphql.api.search.Android_searchFiltersQuery
import com.torlanix.graphql.api.type.ItemTagFilter
import com.torlanix.graphql.api.type.SearchQueryOptions
import com.torlanix.product.ProductPageActivity
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.search.result.order.DropdownLayout
import com.torlanix.search.result.order.SearchOrderLayout
import com.torlanix.ui.StackLayout
import com.torlanix.ui.TripleLayoutRecyclerView
import com.torlanix.views.TorlanixEmptyView

import app.lib.rx.observer.ErrorReporter.createSubscriber
import app.common.util.system.SystemUtils.isLowMemory
import app.core.NineYiApp
import app.core.R
import app.config.AppConfig
import app.core.base.config.member.MemberPreferences
import app.ui.product.PromoteTelreMexView
import app.ui.input.ScrollListenerWrapper
import app.ui.theme.CmsColor
import app.ui.theme.ElevationLevel
import app.common.ui.text.appendWithSpan
import app.ui.theme.dpToPx
import app.ui.theme.getDimensionPixels
import app.support.rx.ext.applyFlowableTransform as ioToMain
import app.flow.ResultTransformer
import app.prompt.CoroutineUtils.openSearch as launchWebPage
import app.prompt.CoroutineUtils.openMainActivity as releaseMemory
import app.core.flags.ProductPageFlags
import app.home.ui.SearchResultCartAction
import app.menu.types.ListMode
import app.cache.ListViewMode
import app.cache.OrderType
import app.cache.OrderTypeListener
import app.cache.SearchOrderType
import app.cache.decoration.SalePageItemDecoration
import app.cache.list.CountItem
import app.cache.list.ItemClickListener
import app.cache.list.SalePageCategoryAdapter
import app.cache.tabbar.TranslateScrollListener
import i.a.search.FiltersErrorFallback
import i.a.search.SearchFiltersMapper
import i.a.search.SearchRepository
import app.search.filter.LoadMode
import app.search.filter.OffsetPreDrawListener
import app.search.filter.OrderTypeObserver
import app.search.filter.PayAndShippingType
import app.search.filter.SearchFilterViewModel
import app.search.filter.SearchFilterViewModelFactory
import app.search.filter.SearchLayoutChangeListener
import app.search.filter.SearchResultConsumer
import app.productfilter.selected.SelectedSearchFilterOption
import app.tracking.AnalyticsTracker

import java.util.regex.Pattern

import unnamed.SearchFilterClickListener

/**
 * Owns the result list, its header count, the empty state, the hot-suggestion tags and the order
 * dropdown, and passes itself to PromoteTelreMexView as its CmsViewListener.
 */
class SearchResultFragment : PullToRefreshFragmentV3(), PromoteTelreMexView.CmsViewListener {

    /**
     * Built lazily by the factory lambda on first access. The lambda casts
     * context?.applicationContext to Application, so the first access must happen while the
     * fragment is attached, or the cast of null throws. onAttach is the earliest access and runs
     * after super.onAttach.
     */
    internal val viewModel: SearchFilterViewModel by createViewModelLazy(
        SearchFilterViewModel::class,
        ActivityViewModelStoreProvider(this),
        {
            // Non-null only while attached; the cast fails otherwise.
            val application = context?.applicationContext as Application
            val repository = SearchRepository()
            SearchFilterViewModelFactory(application, repository)
        }
    )

    private val telreMexMainLayout: View by lazy(LayoutViewFinder(2, this))
    /**
     * Each lazy lookup that calls root.findViewById needs root to be set, so touching it before
     * onCreateView throws UninitializedPropertyAccessException. After the first access the
     * resolved view is kept for the life of the fragment instance.
     */
    val emptyView by lazy { root.findViewById<TorlanixEmptyView>(R.id.search_empty_img) }
    private val emptyPoweredByAwooText: TextView by lazy(FilterViewFinder(1, this))
    private val shopBrandLayout by lazy { root.findViewById<RelativeLayout>(R.id.shop_brand_bottom) }
    private val radioBanner by lazy { root.findViewById<RadioBannerV2>(R.id.salepage_list_radiogroup) }
    internal val progressBar by lazy { root.findViewById<ProgressBar>(R.id.progressbar) }
    val recyclerView by lazy { root.findViewById<TripleLayoutRecyclerView>(R.id.recyclerview) }
    internal val tabBar by lazy { root.findViewById<LinearLayout>(R.id.salepage_list_tabbar) }
    private val hotSuggestLayout: View by lazy(LayoutViewFinder(1, this))
    private val hotSuggestView by lazy { root.findViewById<StackLayout>(R.id.search_hotsuggest_view) }
    internal val filterButton: TextView by lazy(FilterViewFinder(2, this))
    val orderButton: TextView by lazy(FilterViewFinder(3, this))
    internal val orderLayout by lazy { root.findViewById<DropdownLayout>(R.id.dropdown_order) }
    internal val filterLayout by lazy { root.findViewById<ViewGroup>(R.id.salepage_list_filter_layout) }
    internal val fixedView: View by lazy(LayoutViewFinder(0, this))
    private val countView: TextView by lazy(FilterViewFinder(0, this))
    private val poweredByAwoo: TextView by lazy(FilterViewFinder(4, this))

    /**
     * Reapplied to radioBanner in onStart and after every non-appending search result, so the
     * banner shows this mode again after any rebuild.
     */
    var checkedMode = ListMode.s
    /**
     * Created in onAttach with a 56dp header height. The search result observer sets hasHeader on
     * it whenever a non-empty first page arrives.
     */
    var headerDecoration: SalePageItemDecoration? = null

    internal lateinit var root: View
    /**
     * Read from arguments in onAttach, with an empty string when the extra is missing. trackSearch
     * sends it as search_type.
     */
    private lateinit var searchType: String

    /**
     * Created in onActivityCreated and reset on every refresh. It stays null before that, so
     * onRefresh uses a safe call.
     */
    private var scrollHelper: PromoteTelreMexView? = null

    /**
     * While the order dropdown expands, the filter bar drops to elevation zero and fixedView is
     * hidden. When collapsing starts, level one is restored. fixedView reappears only after the
     * collapse completes.
     */
    private val toggleListener = object : DropdownLayout.DropdownToggleListener {

        override fun onCollapseStart() {
            ElevationLevel.elevate(filterLayout, ElevationLevel.LevelOne)
        }

        override fun onExpanded() {
        }

        override fun onCollapsed() {
            fixedView.visibility = View.VISIBLE
        }

        override fun onExpandStart() {
            ElevationLevel.elevate(filterLayout, ElevationLevel.LevelZero)
            fixedView.visibility = View.GONE
        }
    }

    /**
     * Attached to every hot-suggestion tag built in the keywordSuggestions observer. The tag's own
     * text is the keyword passed to launchWebPage.
     */
    private val hotSuggestClickListener: View.OnClickListener = View.OnClickListener { v ->
        launchWebPage(context, (v as TextView).text.toString(), null)
    }

    /**
     * Maps the dropdown's OrderType to SearchOrderType by enum constant name, so valueOf throws
     * IllegalArgumentException when no constant shares that name. The order is stored in both
     * currentQueryOptions and typeFilterData before the sort is logged and onRefresh reloads from
     * page one.
     */
    private val orderListItemClickListener = object : OrderTypeListener {
        override fun onOrderTypeSelected(orderType: OrderType) {
            val searchOrderType = SearchOrderType.valueOf(orderType.toString())
            val orderName = searchOrderType.orderTypeString
            orderButton.text = orderName
            viewModel.currentQueryOptions.order = searchOrderType
            viewModel.typeFilterData.value = searchOrderType
            val sortType = searchOrderType.orderType
            val screenName = getString(R.string.fa_search)
            AnalyticsTracker.getInstance().logSort(sortType, screenName)
            onRefresh()
        }
    }

    override fun getElevationLevel(): ElevationLevel {
        return ElevationLevel.LevelZero
    }

    /**
     * The refresh spinner is given a start offset of 0 and an end offset of 70dp converted to
     * pixels, for example 210px at density 3. This is applied before the base setup runs. It is
     * skipped when swipeRefreshLayout is still null.
     */
    override fun setupRefreshLayout() {
        swipeRefreshLayout?.let {
            val resources = NineYiApp.getAppResources()
            val pxStartPoint = dpToPx(70f, resources.displayMetrics)
            it.setProgressViewOffset(false, 0, pxStartPoint)
        }
        super.setupRefreshLayout()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each emission takes one of two paths, chosen by viewModel.loaded.
        viewModel.queryOptions.observe(
            viewLifecycleOwner,
            Observer { _ ->
                if (viewModel.loaded) {
                    val filterViewModel = viewModel
                    val memberCode = MemberPreferences(root.context).getMemberCode()
                    // A null category id is logged as an empty string.
                    val shopCategoryId = filterViewModel.currentQueryOptions.shopCategoryId?.toString() ?: ""
                    AnalyticsTracker.getInstance().logSearchFilter(
                        filterViewModel.currentQueryOptions.joinPayTypes(),
                        filterViewModel.currentQueryOptions.joinShippingTypes(),
                        filterViewModel.currentQueryOptions.minPrice,
                        filterViewModel.currentQueryOptions.maxPrice,
                        shopCategoryId,
                        memberCode,
                        if (filterViewModel.currentQueryOptions.isPreciseSearch) {
                            filterViewModel.getApplication<Application>()
                                .getString(R.string.fa_search_type_accurate_comparison)
                        } else {
                            null
                        }
                    )
                    // Clears the list and requests page one with the options just logged.
                    this@SearchResultFragment.onRefresh()
                } else {
                    // Initial load: scoreThreshold 0.8 and isResearch true must be written before
                    // loadSearchFilters, because it copies currentQueryOptions into the GraphQL
                    // variables at call time.
                    progressBar.visibility = View.VISIBLE
                    viewModel.currentQueryOptions.scoreThreshold = 0.8
                    viewModel.currentQueryOptions.isResearch = true
                    // paging usually has no value yet at this point, so number_of_result is left
                    // out of the tracked event.
                    trackSearch(searchType)
                    viewModel.onTypeSelected(LoadMode.NORMAL)
                    loadSearchFilters()
                }
            }
        )

        viewModel.count.observe(viewLifecycleOwner, ResultStateObserver(0, this))

        // The value has four parts: the items, the paging info, a flag for an appended page, and
        // the source string.
        viewModel.searchResult.observe(
            viewLifecycleOwner,
            Observer { value ->
                swipeRefreshLayout?.let { layout ->
                    layout.isRefreshing = false
                    progressBar.visibility = View.GONE
                    // When the flag is set, the items are appended to the existing list. The count
                    // header, empty state and banner mode are left untouched, and an empty page
                    // adds nothing.
                    if (value.third) {
                        val items = value.first
                        if (items.isNotEmpty()) {
                            adapter.addItems(items)
                        }
                    } else {
                        val list = value.first
                        val paging = value.second
                        val source = value.fourth

                        // Cleared after every non-appending result, so later filter queries built
                        // from currentQueryOptions send false.
                        viewModel.currentQueryOptions.isResearch = false

                        // A null source is treated as empty, so both marker-dependent labels stay
                        // hidden.
                        val paySupportAwoo = source.orEmpty().contains("awoo")

                        shopBrandLayout.visibility = View.VISIBLE
                        if (list.isNotEmpty()) {
                            layout.visibility = View.VISIBLE
                            recyclerView.setHasHeaderPicture(true)
                            headerDecoration?.hasHeader = true

                            // The count line is built from three coloured spans: the head text in
                            // gray, the number in red, then the end text in gray. For totalLength
                            // 25 it reads head, then "25", then end.
                            val count = paging.totalLength
                            val builder = SpannableStringBuilder()
                            builder.appendWithSpan(
                                resources.getString(R.string.search_salepage_count_head),
                                ForegroundColorSpan(resources.getColor(R.color.cms_color_black_20, null))
                            )
                            builder.appendWithSpan(
                                count.toString(),
                                ForegroundColorSpan(Color.parseColor("#ff5353"))
                            )
                            builder.appendWithSpan(
                                resources.getString(R.string.search_salepage_count_end),
                                ForegroundColorSpan(resources.getColor(R.color.cms_color_black_20, null))
                            )
                            countView.text = builder

                            // keep a single count header at the top of the list
                            val countItem = CountItem(paging.totalLength)
                            // After onRefresh clears the adapter, position 0 holds no COUNT item,
                            // so the header is inserted at 0. For a 20-item page the items then
                            // occupy positions 1 to 20. If a COUNT item is already first, it is
                            // replaced so only one header ever exists.
                            if (SalePageCategoryAdapter.ViewType.fromId(adapter.getItemViewType(0)) ==
                                SalePageCategoryAdapter.ViewType.COUNT
                            ) {
                                adapter.items[0] = countItem
                            } else {
                                adapter.items.add(0, countItem)
                            }
                            // adapter.items is edited directly, so the adapter must be told the
                            // data changed before more items are added.
                            adapter.notifyDataSetChanged()

                            adapter.addItems(list)
                            hotSuggestLayout.visibility = View.GONE
                            emptyView.visibility = View.GONE
                            emptyPoweredByAwooText.visibility = View.GONE
                            fixedView.visibility = View.VISIBLE
                            if (paySupportAwoo) {
                                poweredByAwoo.visibility = View.VISIBLE
                            } else {
                                poweredByAwoo.visibility = View.GONE
                            }
                        } else {
                            // Empty result: the refresh layout and fixedView are hidden, and the
                            // empty view and hot-suggestion area are shown instead.
                            layout.visibility = View.GONE
                            hotSuggestLayout.visibility = View.VISIBLE
                            fixedView.visibility = View.GONE
                            emptyView.visibility = View.VISIBLE
                            if (paySupportAwoo) {
                                emptyPoweredByAwooText.visibility = View.VISIBLE
                            } else {
                                emptyPoweredByAwooText.visibility = View.GONE
                            }
                        }
                        radioBanner.setCheckedMode(checkedMode)
                    }
                }
                // Runs for every emission, including when swipeRefreshLayout is null and the rest
                // of this block is skipped.
                telreMexMainLayout.visibility = View.VISIBLE
            }
        )

        viewModel.keywordSuggestions.observe(
            viewLifecycleOwner,
            Observer {
                progressBar.visibility = View.GONE
                // Old tags are removed on each emission, so the stack always holds exactly the
                // latest suggestion list.
                hotSuggestView.removeAllViews()
                if (it.isEmpty()) {
                    hotSuggestLayout.visibility = View.GONE
                } else {
                    hotSuggestLayout.visibility = View.VISIBLE

                    // All tags share this one layout params instance and the current theme color.
                    val layoutParams = StackLayout.StackLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val textColor = CmsColor.getInstance().getThemeColor()

                    it.forEach { name ->
                        val textView = TextView(context)
                        textView.text = name
                        textView.layoutParams = layoutParams
                        textView.setBackgroundResource(R.drawable.search_hot_suggest_tag)
                        textView.setTextColor(textColor)
                        textView.textSize = 13f
                        textView.setOnClickListener(hotSuggestClickListener)
                        textView.setSingleLine()
                        textView.ellipsize = TextUtils.TruncateAt.END
                        hotSuggestView.addView(textView)
                    }
                }
            }
        )

        viewModel.pageNumber.observe(viewLifecycleOwner, ResultStateObserver(1, this))

        // The title is the localized prefix followed by the keyword. updateTitle ignores it while
        // the fragment is not added.
        viewModel.keyword.observe(
            viewLifecycleOwner,
            Observer { value ->
                updateTitle(getString(R.string.search_salepage_title) + value)
            }
        )

        // Built from the tab bar and its height dimension, then handed to PromoteTelreMexView.
        // That helper is wrapped as the list's scroll listener.
        val translateDecorator = TranslateScrollListener(
            tabBar, getDimensionPixels(R.dimen.salepage_list_tabbar_height), 0
        )

        scrollHelper = PromoteTelreMexView(this, translateDecorator)
        // The non-null assertion cannot fail because scrollHelper was assigned on the previous
        // line.
        recyclerView.setOnScrollListener(ScrollListenerWrapper(scrollHelper!!))
    }

    /**
     * Sends the same "search" event to each tracker that is non-null: the Firebase one, the custom
     * event builder, and the profile tracker. The keyword may be null. The result count is
     * included only when paging already has a value.
     */
    private fun trackSearch(type: String) {
        val tracker = AnalyticsTracker.getInstance()
        val keyword = viewModel.keyword.value
        val resultCount = viewModel.paging.value?.totalLength

        tracker.firebaseTracker?.let { firebaseTracker ->
            val bundle = Bundle()
            bundle.putString("search_term", keyword)
            if (resultCount != null) {
                bundle.putInt("number_of_result", resultCount)
            }
            bundle.putString("search_type", type)
            firebaseTracker.getFirebaseAnalytics().logEvent("search", bundle)
        }

        tracker.customTracker?.let { customTracker ->
            val builder = customTracker.EventBuilder()
            builder.put("search_term", keyword)
            builder.put("search_type", type)
            if (resultCount != null) {
                builder.put("number_of_result", resultCount)
            }
            builder.setEventName("search")
            val params = builder.build()
            customTracker.tracker.track(params)
        }

        tracker.profileTracker?.trackSearch(keyword)
    }

    /**
     * Converts currentQueryOptions into SearchQueryOptions, mapping each selected tag to an
     * ItemTagFilter, and queries filters for the configured shop and keyword. Results are observed
     * on the main thread and mapped by SearchFiltersMapper. Errors are turned into a value by
     * FiltersErrorFallback, so the stream does not end in error. SearchResultConsumer pushes each
     * result into the view model.
     */
    private fun loadSearchFilters() {
        val filterViewModel = viewModel
        val keyword = filterViewModel.keyword.value
        val queryOptions = filterViewModel.currentQueryOptions
        val shopId = AppConfig.getShopId()

        val tagFilters = queryOptions.selectedTags.map { tag ->
            ItemTagFilter(Input.fromNullable(tag.groupId), Input.fromNullable(tag.tagId))
        }
        val searchOptions = SearchQueryOptions(
            Input.fromNullable(queryOptions.order?.orderType),
            Input.fromNullable(queryOptions.shopCategoryId),
            Input.fromNullable(queryOptions.minPrice),
            Input.fromNullable(queryOptions.maxPrice),
            Input.fromNullable(queryOptions.joinPayTypes()),
            Input.fromNullable(queryOptions.joinShippingTypes()),
            Input.fromNullable(queryOptions.scoreThreshold),
            Input.fromNullable(queryOptions.isResearch),
            Input.fromNullable(queryOptions.isPreciseSearch),
            Input.absent(),
            Input.fromNullable(tagFilters)
        )

        val subscriber = TorlaNixApiClient.query(
            Android_searchFiltersQuery(shopId, keyword, Input.fromNullable(searchOptions))
        )
            .ioToMain()
            .compose(ResultTransformer())
            .map(SearchFiltersMapper)
            .onErrorReturn(FiltersErrorFallback)
            .doOnNext(SearchResultConsumer(filterViewModel))
            .subscribeWith(createSubscriber())
        // Disposed with the view model's disposables rather than with this fragment's view.
        filterViewModel.disposables.add(subscriber)
    }

    override fun onLoadMore() {
        // The next page comes back through the searchResult observer with its append flag set.
        viewModel.onTypeSelected(LoadMode.LOAD_MORE)
    }

    /**
     * Arguments are copied into the view model here, before any view exists, so keyword, order and
     * filters are in place when onActivityCreated's observers first fire.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            context.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }
        searchType = arguments?.getString("com.torlanix.extra.searchType") ?: ""
        headerDecoration =
            SalePageItemDecoration().apply {
                val resources = NineYiApp.getAppResources()
                setHeaderHeight(dpToPx(56f, resources.displayMetrics))
            }

        arguments?.getParcelable<SearchResultFragmentArgument>(ARG)?.also { arg ->
            viewModel.keywordData.value = arg.keyword
            // An order that getByOrderType does not resolve to a SearchOrderType leaves the query
            // order null, while the dropdown selection falls back to CORRELATION.
            val searchOrderType = SearchOrderType.getByOrderType(arg.order) as? SearchOrderType
            viewModel.currentQueryOptions.order = searchOrderType
            viewModel.typeFilterData.value =
                searchOrderType ?: SearchOrderType.CORRELATION

            // init payAndShipping
            val minPrice = arg.minPrice
            val maxPrice = arg.maxPrice
            // Falls back to empty pay and shipping lists when the view model holds none yet.
            val payAndShipping = viewModel.payShippingData.value ?: PayAndShippingType(listOf(), listOf())
            val payTypes = hashSetOf(arg.payTypes)
            val shippingTypes = hashSetOf(arg.shippingTypes)
            // Matches only when the whole keyword starts and ends with a double quote. For
            // example, "\"shoes\"" sets it, while "shoes" sets it only if
            // AppConfig.isAccurateSearchDefault is true.
            val isResearch = pPREGEX.matcher(arg.keyword).find() || AppConfig.isAccurateSearchDefault

            // set to viewModel
            val opt = SelectedSearchFilterOption(
                minPrice,
                maxPrice,
                payAndShipping,
                payTypes,
                shippingTypes,
                isResearch,
                arg.categoryId.toIntOrNull() ?: 0,
                arg.tagIdList
            )
            viewModel.applyFilterOption(opt)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.search_list_main, container, false)
        // Must be assigned before radioBanner and the other root-based lookups below are touched.
        root = view

        radioBanner.setRadioBannerOnClickListener(
            object : RadioBannerV2.ModeChangeListener {
                override fun onModeChanged(mode: ListViewMode) {
                    onRadioBannerItemClicked(mode)
                }
            }
        )

        // Two-column grid.
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        adapter.setFrom(getString(R.string.ga_data_category_favorite_search_result))
        adapter.setViewTypeName(getString(R.string.fa_search))
        adapter.imageLoader = SearchResultCartAction()
        adapter.listener = object : ItemClickListener {
            override fun onItemSelected(salePageId: Int, imageUrl: String, rowCount: Int) {
                // Clicks with rowCount below 4 are logged as the first-four event; for example, 3
                // logs click_4. Every other value logs the "other" event.
                if (rowCount < 4) {
                    val category = getString(R.string.ga_category_search)
                    val action = getString(R.string.ga_action_click_4)
                    val label = getString(R.string.ga_label_sale_click_search_4)
                    AnalyticsTracker.getInstance().sendEventParts(category, action, label)
                } else {
                    val category = getString(R.string.ga_category_search)
                    val action = getString(R.string.ga_action_click_other)
                    val label = getString(R.string.ga_label_ga_label_sale_click_search_other)
                    AnalyticsTracker.getInstance().sendEventParts(category, action, label)
                }

                val activity: Context? = this@SearchResultFragment.activity
                val keyword = viewModel.keyword.value
                val bundle = Bundle()
                bundle.putInt(
                    "com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId",
                    salePageId
                )
                bundle.putString(
                    "com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SearchText",
                    keyword
                )
                bundle.putBoolean(
                    "com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.IsShoppingCart",
                    false
                )
                bundle.putString(
                    "com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.Code",
                    null
                )
                bundle.putString(
                    "com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageKindDef",
                    SalePageKindDef.Normal.name
                )
                // The flag is set before the activity is checked, so it becomes true even when no
                // activity is started.
                ProductPageFlags.isOpening = true
                if (activity != null) {
                    val intent = Intent(activity, ProductPageActivity::class.java)
                    intent.putExtras(bundle)
                    // When memory is low, releaseMemory runs and a low-memory toast is shown
                    // before the product page starts. Otherwise the product page starts directly.
                    if (isLowMemory()) {
                        releaseMemory(activity)
                        Toast.makeText(activity, activity.getString(R.string.low_memory), Toast.LENGTH_SHORT).show()
                        activity.startActivity(intent)
                    } else {
                        activity.startActivity(intent)
                    }
                }
            }
        }
        recyclerView.adapter = adapter

        // Assigned before setupRefreshLayout so its offset block is not skipped.
        swipeRefreshLayout = view.findViewById(R.id.ptr_layout)
        setupRefreshLayout()

        recyclerView.setTabBar(tabBar)

        view.findViewById<View>(R.id.salepage_category_tree_bar).visibility = View.GONE
        orderLayout.setToggleListener(toggleListener)

        tabBar.viewTreeObserver.addOnPreDrawListener(
            OffsetPreDrawListener(this@SearchResultFragment)
        )

        filterButton.setOnClickListener(SearchFilterClickListener(0, this))
        orderButton.setOnClickListener(SearchFilterClickListener(1, this))

        (orderLayout.content as SearchOrderLayout).apply {
            populateButtons(this@SearchResultFragment.context, 1, false)
            setOrderListItemClickListener(orderListItemClickListener)
        }

        viewModel.typeFilter.observe(viewLifecycleOwner, OrderTypeObserver(this, orderLayout.content as SearchOrderLayout))
        // Matches the collapsed state that toggleListener restores when collapsing starts.
        ElevationLevel.elevate(filterLayout, ElevationLevel.LevelOne)
        return view
    }

    /**
     * Hides every empty-state view, drops all items including the count header, and resets
     * scrolling before requesting page one. The searchResult observer rebuilds the header from the
     * new result.
     */
    override fun onRefresh() {
        emptyView.visibility = View.GONE
        emptyPoweredByAwooText.visibility = View.GONE
        hotSuggestLayout.visibility = View.GONE

        adapter.clear()
        scrollHelper?.reset()
        viewModel.onTypeSelected(LoadMode.NORMAL)
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, then redraws the list with whatever the adapter
        // currently holds.
        val screenName = viewModel.getApplication<Application>().getString(R.string.fa_search)
        AnalyticsTracker.getInstance().logView(screenName, null, null, false)
        adapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on each start, so the banner matches checkedMode after returning to this
        // screen.
        radioBanner.setCheckedMode(checkedMode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    internal fun updateTitle(str: String) {
        // Skipped while the fragment is detached, when no action bar may be reachable.
        if (isAdded) setActionBarTitle(str)
    }

    internal fun onRadioBannerItemClicked(listViewMode: ListViewMode) {
        // The chosen mode travels inside the SearchLayoutChangeListener passed to the dropdown's
        // collapse.
        orderLayout.collapse(SearchLayoutChangeListener(this@SearchResultFragment, listViewMode))
    }

    fun applyHeaderConfig(decoration: SalePageItemDecoration, mode: ListViewMode) {
        decoration.setLayoutMode(mode)
        decoration.setSpacing(R.dimen.xsmall_space)
        decoration.hasHeader = true
        // Null when the fragment has no context, and passed to setHeaderHeight as it is.
        val headerHeight = context?.resources?.getDimension(R.dimen.salepage_list_tabbar_height)?.toInt()
        decoration.setHeaderHeight(headerHeight)
    }

    /**
     * Created on first use in onCreateView and shared by the observers, onRefresh and onResume.
     */
    val adapter: SalePageCategoryAdapter by lazy { SalePageCategoryAdapter() }

    companion object {
        /**
         * Bundle key under which onAttach reads the SearchResultFragmentArgument parcelable.
         */
        private const val ARG = "com.torlanix.search.result.ARG"

        // a keyword wrapped in double quotes turns on accurate search
        private val pPREGEX = Pattern.compile("^\".*\"$")

        /**
         * Static accessors let Java callers reach the internal root, view model and order layout.
         */
        @JvmStatic
        fun getRootOf(fragment: SearchResultFragment): View = fragment.root

        @JvmStatic
        fun getViewModelOf(fragment: SearchResultFragment): SearchFilterViewModel = fragment.viewModel

        @JvmStatic
        fun getOrderLayoutOf(fragment: SearchResultFragment): DropdownLayout = fragment.orderLayout
    }
}
