/*
 * Shows a two-column grid of list items that reloads whenever one of three dropdown filters is
 * picked, on pull-to-refresh, and in onLoadMore. The view model drives the screen through
 * LiveData. Tab state rebinds the filter buttons and dropdowns, the result fills the adapter or
 * shows the empty view, and two boolean streams toggle the refresh spinner, the progress bar and
 * whether filters take clicks. A filter pick stores the filter in the view model, resets the page
 * to 0, clears the adapter and loads again. Sharing starts from the menu item and finishes in the
 * shareLink observer, which builds and sends the content.
 */
package com.torlanix.ixrorix

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.launch
import app.ApiClientManager as MainApplication
import app.R
import app.ixrorix.IxroRixFilter
import app.ixrorix.IxroRixFilterGroup
import app.board.BrandButtonListener
import app.board.CategoryButtonListener
import app.board.FilterSelectListener
import app.board.HeightButtonListener
import app.board.LoadType
import app.board.IxroRixViewModel
import app.board.TabBarPreDrawListener
import app.board.adapter.IxroRixAdapter
import app.common.branding.ActionBarBrandingHelper as BrandingHelper
import app.cache.ListViewMode
import app.cache.decoration.SalePageItemDecoration
import app.cache.tabbar.TranslateScrollListener
import app.common.toolbox.CustomPageListener
import app.prompt.AppUtils
import app.prompt.applyTextStyle
import app.prompt.lazyInit
import app.share.Shareable
import app.common.share.ShareContent.ShareContentBuilder
import app.tracking.AnalyticsTracker
import app.dynamiclink.AnalyticsInfo
import app.dynamiclink.DynamicLinkParameters
import app.ui.product.PromoteTelreMexView
import app.ui.input.ScrollListenerWrapper
import app.common.base.menu.ShareChannelType
import app.common.base.menu.ShareMenuHelper
import app.main.navi.share.listener.ShareClickListener
import app.ui.theme.CmsColor
import app.ui.theme.ElevationLevel
import app.ui.theme.ThemeKey
import app.ui.theme.dpToPx
import app.ui.theme.getDimensionPixels
import com.torlanix.base.menu.shareview.ShareActionProvider
import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3
import com.torlanix.floatingtoolbox.view.FloatingToolbox
import com.torlanix.search.result.order.DropdownLayout
import com.torlanix.ixrorix.ui.IxroRixFilterLayout
import com.torlanix.ixrorix.viewholder.IxroRixRecyclerView
import com.torlanix.views.TorlanixEmptyView

/**
 * Besides the pull-to-refresh base, this fragment is the listener passed to PromoteTelreMexView in
 * onActivityCreated, and its custom page callback hides the floating toolbox.
 */
class IxroRixListFragment : PullToRefreshFragmentV3(), PromoteTelreMexView.CmsViewListener,
    CustomPageListener {

    /**
     * Built lazily on first read from a store and a factory that both take this fragment;
     * onCreateView reads it before attaching any observer.
     */
    internal val viewModel: IxroRixViewModel by createViewModelLazy(
        IxroRixViewModel::class,
        ViewModelOwnerStore(this),
        ViewModelOwnerFactory(this)
    )

    /**
     * Assigned only in onCreateView; every view getter below reads it, so any earlier read throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var root: View

    //Views
    internal val tabBar get() = root.findViewById<LinearLayout>(R.id.layout_ixrorix_list_tab)
    /**
     * These getters call findViewById on every read rather than caching, so they always look
     * inside the current root.
     */
    private val recyclerView get() = root.findViewById<IxroRixRecyclerView>(R.id.rv_ixrorix_list)
    internal val emptyView get() = root.findViewById<TorlanixEmptyView>(R.id.search_empty_img)
    private val floatingToolbox get() = root.findViewById<FloatingToolbox>(R.id.floating_toolbox)
    private val progressBarView get() = root.findViewById<ProgressBar>(R.id.progressbar)

    /**
     * Each read builds a new ButtonLazyInit and invokes it, and the !! turns a null result into a
     * NullPointerException.
     */
    private val categoryButton get() = ButtonLazyInit(1, this).invoke()!!
    private val brandButton get() = ButtonLazyInit(0, this).invoke()!!
    private val heightButton get() = ButtonLazyInit(2, this).invoke()!!

    /**
     * Read the same way as the buttons; bindFilterState casts each one's content to
     * IxroRixFilterLayout.
     */
    internal val categoryOrderLayout get() = DropdownLazyInit(1, this).invoke()!!
    internal val brandOrderLayout get() = DropdownLazyInit(0, this).invoke()!!
    internal val heightOrderLayout get() = DropdownLazyInit(2, this).invoke()!!


    //Adapter
    private val adapter by lazyInit {
        IxroRixAdapter()
    }

    //Others
    private var tabScrollHelper: PromoteTelreMexView? = null
    private lateinit var decoration: SalePageItemDecoration
    private lateinit var shareable: Shareable.BoardList


    /**
     * Shared by all three dropdowns: the tab bar drops to LevelZero while one is open and returns
     * to LevelOne, the level the tab state observer sets, once it closes; the start callbacks do
     * nothing.
     */
    private val toggleListener = object : DropdownLayout.DropdownToggleListener {
        override fun onCollapsed() {
            ElevationLevel.elevate(tabBar, ElevationLevel.LevelOne)
        }

        override fun onExpanded() {
            ElevationLevel.elevate(tabBar, ElevationLevel.LevelZero)
        }

        override fun onCollapseStart() {}
        override fun onExpandStart() {}
    }

    private val categoryFilterListener = object : FilterSelectListener {
        // The three filter listeners differ only in the view model field and button they set; the
        // stored filter is also what bindFilterState later reads to restore the button text and
        // the checked item.
        override fun onFilterSelected(ixroRixFilter: IxroRixFilter) {
            //track
            AnalyticsTracker.getInstance().logSelectContent(getString(R.string.fa_filter), null, ixroRixFilter.displayValue, getString(R.string.fa_staff_board_list), null, null)
            //set viewModel's value and loadFirstPage
            viewModel.categoryFilter = ixroRixFilter
            //update ui
            categoryButton.text = ixroRixFilter.displayValue
            resetFilterAndReload()
        }
    }

    private val brandFilterListener = object : FilterSelectListener {
        override fun onFilterSelected(ixroRixFilter: IxroRixFilter) {
            //track
            AnalyticsTracker.getInstance().logSelectContent(getString(R.string.fa_filter), null, ixroRixFilter.displayValue, getString(R.string.fa_staff_board_list), null, null)
            //set viewModel's value and loadFirstPage
            viewModel.brandFilter = ixroRixFilter
            //update ui
            brandButton.text = ixroRixFilter.displayValue
            resetFilterAndReload()
        }
    }

    private val heightFilterListener = object : FilterSelectListener {
        override fun onFilterSelected(ixroRixFilter: IxroRixFilter) {
            //track
            AnalyticsTracker.getInstance().logSelectContent(getString(R.string.fa_filter), null, ixroRixFilter.displayValue, getString(R.string.fa_staff_board_list), null, null)
            //set viewModel's value and loadFirstPage
            viewModel.heightFilter = ixroRixFilter
            //update ui
            heightButton.text = ixroRixFilter.displayValue
            resetFilterAndReload()
        }
    }

    /**
     * Unlike onRefresh, this empties the adapter at once, so old items vanish before new ones
     * arrive, and it does not turn the refresh spinner on.
     */
    internal fun resetFilterAndReload() {
        viewModel.currentPage = 0
        adapter.submitList(listOf())
        viewModel.load(LoadType.NORMAL)
    }

    /**
     * Called with false while progressVisible is true and with true once it turns false, so no
     * filter can be picked while progress is shown.
     */
    internal fun setFilterButtonsClickable(enable: Boolean) {
        categoryButton.isClickable = enable
        brandButton.isClickable = enable
        heightButton.isClickable = enable
    }

    /**
     * Runs on each tab state emission; every run sets the toggle and click listeners again and
     * adds a TabBarPreDrawListener to the tab bar's view tree observer.
     */
    internal fun bindFilterState(data: IxroRixFilterGroup) {

        //set list
        categoryOrderLayout.setToggleListener(toggleListener)
        brandOrderLayout.setToggleListener(toggleListener)
        heightOrderLayout.setToggleListener(toggleListener)

        tabBar.viewTreeObserver.addOnPreDrawListener(TabBarPreDrawListener(this))

        // Labels prefer the filter already chosen in the view model and fall back to the group
        // default, e.g. with no brand picked the brand button shows data.brandDefaultValue.
        categoryButton.text = viewModel.categoryFilter?.displayValue ?: data.categoryDefaultValue
        brandButton.text = viewModel.brandFilter?.displayValue ?: data.brandDefaultValue
        heightButton.text = viewModel.heightFilter?.displayValue ?: data.heightDefaultValue

        categoryButton.setOnClickListener(CategoryButtonListener(this))
        brandButton.setOnClickListener(BrandButtonListener(this))
        heightButton.setOnClickListener(HeightButtonListener(this))

        //implement filter's click callback
        val categoryFilterLayout = categoryOrderLayout.content as IxroRixFilterLayout
        val brandFilterLayout = brandOrderLayout.content as IxroRixFilterLayout
        val heightFilterLayout = heightOrderLayout.content as IxroRixFilterLayout

        categoryFilterLayout.let {
            it.setView(data.category)
            it.setItemClickListener(categoryFilterListener)
            // The first child is checked before setDefaultCheck gets the stored choice's display
            // value, so with nothing chosen the first item stays checked.
            it.checkFirstChild()
            viewModel.categoryFilter?.displayValue?.let(it::setDefaultCheck)
        }

        brandFilterLayout.let {
            it.setView(data.brand)
            it.setItemClickListener(brandFilterListener)
            it.checkFirstChild()
            viewModel.brandFilter?.displayValue?.let(it::setDefaultCheck)
        }

        heightFilterLayout.let {
            it.setView(data.height)
            it.setItemClickListener(heightFilterListener)
            it.checkFirstChild()
            viewModel.heightFilter?.displayValue?.let(it::setDefaultCheck)
        }

    }

    /**
     * Asks for the next page with LOAD_MORE, unlike the NORMAL loads that follow a page reset to
     * 0.
     */
    override fun onLoadMore() {
        //Do load more
        viewModel.load(LoadType.LOAD_MORE)
    }


    override fun updateRefreshOffset() {
        // Sets the spinner's end offset to 70 dp converted with the app's display metrics, with no
        // scaling and a start of 0; nothing changes while swipeRefreshLayout is null.
        swipeRefreshLayout?.apply {
            setProgressViewOffset(
                false, 0,
                dpToPx(70f, MainApplication.getAppResources().displayMetrics)
            )
        }
        super.updateRefreshOffset()
    }

    override fun hideFloatingToolbox() {
        floatingToolbox.visibility = View.GONE
    }

    /**
     * The tab bar moves by the same tabbar height dimension that onCreateView gives the
     * decoration's header, so the two stay in step only if both use it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scroll helper moving the tab bar with the list
        val tabProvider = TranslateScrollListener(tabBar, getDimensionPixels(R.dimen.salepage_list_tabbar_height), 0)
        tabScrollHelper = PromoteTelreMexView(this, tabProvider)
        recyclerView.apply {
            // The !! cannot fail here, since tabScrollHelper was assigned just above.
            setOnScrollListener(ScrollListenerWrapper(tabScrollHelper!!))
        }
    }

    /**
     * The action provider must be a ShareActionProvider or the cast throws. A click builds a fresh
     * BoardList shareable and its link, tags the link with the app sharing analytics values and
     * starts shareDynamicLink; sending happens in the shareLink observer.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        ShareMenuHelper.createShareItem(activity as Activity, menu, ShareChannelType.Share)
            .actionProvider.apply {
                this as ShareActionProvider
                listener = object : ShareClickListener {
                    override fun onShareClick() {

                        //build dynamic link and share external
                        shareable = Shareable.BoardList(getString(R.string.staff_board_list_title))

                        val shareUrl = shareable.createLink()

                        val analyticsInfo = AnalyticsInfo(
                            getString(R.string.fa_utm_app_sharing),
                            getString(R.string.fa_utm_cpc),
                            getString(R.string.fa_staff_board_list),
                            null,
                            null
                        )

                        val dynamicLinkParameters = DynamicLinkParameters(shareUrl, analyticsInfo)

                        // viewModelScope ties this coroutine to the view model, so it is cancelled
                        // only when the view model is cleared, not when the view goes away.
                        viewModel.viewModelScope.launch {
                            viewModel.shareDynamicLink(dynamicLinkParameters)
                        }
                    }
                }
            }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.fragment_board_list, container, false)
        // set list
        emptyView.setMarginTopWithGravityTop(120)
        recyclerView.apply {
            // No item animator, so list updates redraw without change animations, laid out in two
            // grid columns.
            itemAnimator = null
            layoutManager = GridLayoutManager(this@IxroRixListFragment.context, 2)
            adapter = this@IxroRixListFragment.adapter
            decoration = SalePageItemDecoration()
            decoration.apply {
                setLayoutMode(ListViewMode.GRID)
                setSpacing(R.dimen.xsmall_space)
                hasHeader = true
                // The tabbar height dimension truncated to an int; without a context the header
                // height passed is null.
                setHeaderHeight(this@IxroRixListFragment.context?.resources?.getDimension(R.dimen.salepage_list_tabbar_height)
                    ?.toInt())
            }
            addItemDecoration(decoration)
        }

        // observe viewmodel
        swipeRefreshLayout = root.findViewById(R.id.ptr_layout)
        updateRefreshOffset()
        // Starts the first page only when no load is running (a null isLoading counts as not
        // loading) and currentPage is not negative, e.g. currentPage 0 with isLoading false starts
        // it.
        if (viewModel.isLoading.value != true && viewModel.currentPage >= 0) {
            viewModel.viewModelScope.launch {
                viewModel.loadFirstPage()
            }
        }
        // Type 0 of IxroRixObserver drives the refresh spinner and type 1 the progress bar and
        // filter clickability.
        viewModel.refreshing.observe(viewLifecycleOwner, IxroRixObserver(0, this))
        viewModel.progressVisible.observe(viewLifecycleOwner, IxroRixObserver(1, this))
        // Every tab state emission rebinds the filter layouts, each to the view model's chosen
        // filter or else its first child, and rebuilds the custom action bar view.
        viewModel.tabState.observe(viewLifecycleOwner, Observer { tabState ->
            tabState?.let { bindFilterState(it) }
            // The tab bar is shown and elevated even when the emitted tab state is null and no
            // filters were bound.
            tabBar.visibility = View.VISIBLE
            recyclerView.setTabBar(tabBar)
            ElevationLevel.elevate(tabBar, ElevationLevel.LevelOne)

            val brandingHelper = BrandingHelper()
            ThemeKey.getKey()
            val barView = brandingHelper.createActionBarView(R.layout.actionbar_text_toggle, R.id.actionbar_toggle_btn)
            brandingHelper.setTitleVisibility(View.VISIBLE)
            val txt = barView.findViewById<TextView>(R.id.actionbar_shop_text)
            txt.apply {
                setTextColor(CmsColor.getInstance().getColor(ThemeKey.getKey(), R.color.default_sub_theme_color))
                text = this@IxroRixListFragment.context?.getString(R.string.staff_board_list_title)
                applyTextStyle(this)
            }
            // The custom bar view is set only while the fragment is added; otherwise the view
            // built above is dropped.
            if (isAdded) {
                actionBarHelper.setCustomView(barView, actionBarActivity)
            }

        })
        viewModel.result.observe(viewLifecycleOwner, { ixroRixResult ->
            when {
                // An empty result hides the whole refresh layout, not just the list, and shows the
                // empty view.
                ixroRixResult.items.isEmpty() -> {
                    swipeRefreshLayout?.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                }
                else -> {
                    // A next page of -1 shows the no-more-data toast but still shows the items; a
                    // null paging shows no toast.
                    if (ixroRixResult.paging?.next == -1) {
                        AppUtils.showLongToast(activity, getText(R.string.search_no_more_data))
                    }
                    swipeRefreshLayout?.visibility = View.VISIBLE
                    emptyView.visibility = View.GONE
                    adapter.submitList(ixroRixResult.items)
                    // Called after submitList so that every visible item is rebound.
                    adapter.notifyDataSetChanged()
                }
            }
        })
        // The shareable field is only assigned inside the share click handler, so a shareLink
        // value arriving before any share click has no shareable to read. The link is cleared once
        // shared, so a view made anew over the same view model does not share it again.
        viewModel.shareLink.observe(viewLifecycleOwner, { shareUrl ->
            shareUrl?.let {
                //share external
                val shareContent = ShareContentBuilder()
                shareContent.content = shareable.createContent()
                shareContent.link = it
                shareContent.build().share(activity)
                viewModel.shareLink.value = null
            }
        })
        setHasOptionsMenu(true)
        return root
    }

    /**
     * Unlike resetFilterAndReload, the adapter keeps its items until the result arrives; setting
     * refreshing to true shows the spinner through the type 0 observer.
     */
    override fun onRefresh() {
        viewModel.currentPage = 0
        tabScrollHelper?.reset()
        viewModel.refreshing.value = true
        viewModel.load(LoadType.NORMAL)
    }


    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from other screens.
        AnalyticsTracker.getInstance().logView(getString(R.string.fa_staff_board_list), getString(R.string.fa_board_list_title), null, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The type picks the behaviour: 0 copies the value to the spinner's refreshing state, 1 shows
     * or hides the progress bar. Any other type throws NullPointerException, and a non-Boolean
     * value fails the cast.
     */
    private class IxroRixObserver<T>(private val type: Int, private val fragment: IxroRixListFragment) : Observer<T> {
        override fun onChanged(data: T) {
            when (type) {
                0 -> {
                    data as Boolean
                    fragment.swipeRefreshLayout?.isRefreshing = data
                    return
                }
                1 -> {
                    data as Boolean
                    if (data) {
                        fragment.progressBarView.visibility = View.VISIBLE
                        // The empty view is hidden while loading, but is not shown again when
                        // loading ends; the result observer decides that.
                        fragment.emptyView.visibility = View.GONE
                        fragment.setFilterButtonsClickable(false)
                    } else {
                        fragment.progressBarView.visibility = View.GONE
                        fragment.setFilterButtonsClickable(true)
                    }
                    return
                }
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        /**
         * The inflated root, for the view lookups of this screen.
         */
        internal fun accessRootView(fragment: IxroRixListFragment): View = fragment.root
    }
}
