/*
 * Shows a paged product list for a set of tag keys taken from the fragment arguments, with order
 * selection, layout switching, pull to refresh, tag chips and a share menu. onCreateView inflates
 * the layout, reads the keys and connects TagCategoryViewModel's LiveData to observers and
 * listener classes that are handed this fragment. The view model is built lazily from the keys, so
 * the keys must be set before viewModel is first read. Layout mode runs in a loop: the radio
 * banner sets the view model's filter input, and that input's observer calls applyDisplayMode. The
 * refreshing flag is set by onRefresh and cleared when loading ends; while it is set, the progress
 * bar and the tag redraw are suppressed.
 */
package com.torlanix.category.tagcategory

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.R
import app.common.branding.ActionBarBrandingHelper as BrandingHelper
import app.cache.ListViewMode
import app.cache.decoration.SalePageItemDecoration
import app.tagcategory.DropdownClickListener
import app.tagcategory.EmptyStateObserver
import app.tagcategory.OrderTypeChangeListener
import app.tagcategory.OrderTypeObserver
import app.tagcategory.PagedListObserver
import app.tagcategory.ProductClickListener
import app.tagcategory.TagCategoryAdapter
import app.tagcategory.TagCategoryViewModel
import app.tagcategory.TagCategoryViewModelFactory
import app.menu.types.ListMode
import app.dynamiclink.AnalyticsInfo
import app.dynamiclink.DynamicLinkParameters
import app.navi.menu.ShareChannelType
import app.navi.menu.ShareMenuHelper
import app.navi.menu.share.ShareClickListener
import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey
import app.common.toolbox.CustomPageListener
import app.share.ShareContent
import app.share.Shareable
import app.tracking.AnalyticsTracker
import app.prompt.applyTextStyle
import com.torlanix.base.menu.shareview.ShareActionProvider
import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3
import com.torlanix.category.newcategory.RadioBannerV2
import com.torlanix.category.ui.AwooTagView
import com.torlanix.floatingtoolbox.view.FloatingToolbox
import com.torlanix.search.result.order.DropdownLayout
import com.torlanix.search.result.order.SearchOrderLayout
import com.torlanix.ui.TripleLayoutRecyclerView
import com.torlanix.views.TorlanixEmptyView

class TagCategoryFragment : PullToRefreshFragmentV3(), CustomPageListener {

    /**
     * Assigned only in onShareClicked, and read by the keyword observer, so it must be set before
     * keyword emits a non-null value.
     */
    lateinit var shareable: Shareable.Tags

    private lateinit var root: View

    /**
     * Set in onCreateView from the arguments. It feeds the view model factory, sharing, analytics
     * and the tag view.
     */
    private lateinit var tagCategoryKey: Array<String>

    /**
     * The factory lambda runs on first access, which is the apiError observe call, after
     * tagCategoryKey has been assigned.
     */
    val viewModel by viewModels<TagCategoryViewModel>() {
        TagCategoryViewModelFactory(tagCategoryKey.toList())
    }

    lateinit var adapter: TagCategoryAdapter

    /**
     * This getter and the view getters below call findViewById on every access without caching, so
     * they can only be read after root is inflated.
     */
    val recyclerView: TripleLayoutRecyclerView get() = run {
        root.findViewById(R.id.recyclerview)
    }

    /**
     * One shared instance. applyDisplayMode removes it before adding it again, so it is attached
     * at most once.
     */
    private val itemDecoration: SalePageItemDecoration by lazy {
        SalePageItemDecoration()
    }

    val emptyView: TorlanixEmptyView get() = run {
        root.findViewById(R.id.empty_view)
    }

    private val floatingToolbox: FloatingToolbox get() = run {
        root.findViewById(R.id.floating_toolbox)
    }

    private val progressBarView: ProgressBar get() = run {
        root.findViewById(R.id.progressbar)
    }

    val orderByButton: TextView get() = run {
        root.findViewById(R.id.salepage_list_orderby_button)
    }

    val dropdownLayout: DropdownLayout get() = run {
        root.findViewById(R.id.dropdown_order)
    }

    val searchOrderLayout: SearchOrderLayout get() = run {
        dropdownLayout.content as SearchOrderLayout
    }

    private val radioBanner: RadioBannerV2 get() = run {
        root.findViewById(R.id.salepage_list_radiogroup)
    }

    private val swipeToRefresh: SwipeRefreshLayout get() = run {
        root.findViewById(R.id.ptr_layout)
    }

    private val awooTagView: AwooTagView get() = run {
        root.findViewById(R.id.tag_category_awoo_tag_view)
    }

    private val filterButton: TextView get() = run {
        root.findViewById(R.id.salepage_list_filter_button)
    }

    private val brandingHelper by lazy {
        BrandingHelper()
    }

    /**
     * True from a pull to refresh until the next loading=false emission.
     */
    var refreshing = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the share item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the share item and takes its action provider, which must be a ShareActionProvider
        // for the listener to be attached.
        val actionProvider = ShareMenuHelper.addMenuItem(activity as Activity, menu, ShareChannelType.Share).actionProvider as ShareActionProvider
        actionProvider.listener = object : ShareClickListener {
            override fun onShareClicked() {
                // Keys ["a","b"] become "ab" for the first argument and "a,b" for the second.
                shareable = Shareable.Tags(tagCategoryKey.joinToString(""), tagCategoryKey.joinToString(","))

                var dynamicLinkParameters = DynamicLinkParameters(
                    shareable.createLink(),
                    AnalyticsInfo(
                        getString(R.string.fa_utm_app_sharing),
                        getString(R.string.fa_utm_cpc),
                        getString(R.string.fa_tag_category)
                    )
                )
                // Nothing is returned here. The share sheet itself is launched by the keyword
                // observer, which reads the shareable set above.
                viewModel.createDynamicLink(dynamicLinkParameters)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = inflater.inflate(R.layout.tag_category_fragment, container, false)
        // If the arguments or the extra are missing, the result is an empty array, so the factory
        // receives an empty list.
        tagCategoryKey = arguments?.getStringArray("com.torlanix.extra.tagCategoryKey") ?: arrayOf()
        // The views resolve through root, so root must be inflated above before any of them
        // is first read.
        emptyView.reset()

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed and
        // registered again on each onCreateView.
        viewModel.apiError.observe(viewLifecycleOwner, EmptyStateObserver(this))

        adapter = TagCategoryAdapter().apply {
            productClickListener = ProductClickListener(this@TagCategoryFragment)
        }

        viewModel.pagedList.observe(viewLifecycleOwner, PagedListObserver(this))

        // Starts with two columns. applyDisplayMode later changes the span through setViewSpan.
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        recyclerView.adapter = adapter

        filterButton.visibility = View.GONE
        orderByButton.setOnClickListener(DropdownClickListener(this))
        searchOrderLayout.populateButtons(context, 2, false)
        searchOrderLayout.setOrderListItemClickListener(OrderTypeChangeListener(this))
        viewModel.orderBy.observe(viewLifecycleOwner, OrderTypeObserver(this))

        // Hands the layout to the PullToRefreshFragmentV3 base class. The listener set below
        // routes pulls to onRefresh.
        swipeRefreshLayout = swipeToRefresh
        // context!! throws if the fragment has no context. The base pull-refresh color is passed
        // through CmsColor.resolveColor.
        swipeToRefresh.setColorSchemeColors(CmsColor.getInstance().resolveColor(context!!.resources.getColor(R.color.bg_common_pullrefresh)))
        swipeToRefresh.setOnRefreshListener(this)
        ThemeKey.current()
        val view = brandingHelper
            .createActionBarView(
                R.layout.actionbar_text_toggle,
                R.id.actionbar_toggle_btn
            )

        brandingHelper.iconView.visibility = View.GONE
        brandingHelper.setTitleVisibility(View.GONE)
        val txt = view.findViewById<TextView>(R.id.actionbar_shop_text)
        txt.setTextColor(CmsColor.getInstance().getThemeColor(ThemeKey.subThemeColor(), R.color.default_sub_theme_color))
        txt.setText(R.string.salepage_category)
        applyTextStyle(txt)
        // The custom action bar view is installed only while the fragment is added to its
        // activity.
        if (isAdded) {
            actionBarHelper.setCustomView(view, actionBarActivity)
        }

        // When loading starts, the progress bar is shown only if no pull refresh is in progress,
        // because the swipe spinner already indicates it. When loading ends, both indicators are
        // hidden and refreshing is reset, which is the only place it is cleared.
        viewModel.loading.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                if (!refreshing)
                    progressBarView.visibility = View.VISIBLE
            } else {
                progressBarView.visibility = View.GONE
                swipeToRefresh.isRefreshing = false
                refreshing = false
            }
        })

        // b maps to LARGE, s to GRID and l to LIST. Any other value leaves the layout unchanged.
        viewModel.filterInput.observe(viewLifecycleOwner, Observer {
            when (it) {
                ListMode.b -> {
                    applyDisplayMode(ListViewMode.LARGE)
                }

                ListMode.s -> {
                    applyDisplayMode(ListViewMode.GRID)
                }

                ListMode.l -> {
                    applyDisplayMode(ListViewMode.LIST)
                }

                else -> {
                }
            }
        })

        // This is the reverse mapping of the filterInput observer, so a banner tap reaches
        // applyDisplayMode through the view model.
        radioBanner.setRadioBannerOnClickListener(object : RadioBannerV2.ModeChangeListener {
            override fun onModeChanged(it: ListViewMode) {
                when (it) {
                    ListViewMode.LARGE -> {
                        viewModel.setFilterInput(ListMode.b)
                    }

                    ListViewMode.GRID -> {
                        viewModel.setFilterInput(ListMode.s)
                    }

                    ListViewMode.LIST -> {
                        viewModel.setFilterInput(ListMode.l)
                    }
                }
            }
        })

        // Tags are not redrawn while refreshing is true.
        viewModel.tagList.observe(viewLifecycleOwner, Observer {
            if (!refreshing) awooTagView.showTags(it, true)
        })

        // A null keyword is ignored. Otherwise the keyword becomes the share title and the
        // shareable supplies the URL.
        viewModel.keyword.observe(viewLifecycleOwner, Observer {
            it?.let {
                ShareContent.ShareContentBuilder().apply {
                    title = it
                    url = shareable.createUrlData()
                }.build().share(activity)
            }
        })

        // This observer and the loading observer both set progressBarView, so whichever emits last
        // decides its visibility.
        viewModel.emptyState.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                progressBarView.visibility = View.VISIBLE
            } else {
                progressBarView.visibility = View.GONE
            }
        })

        // Uses the same page string that onResume logs as the view name.
        awooTagView.trackingPage = context?.getString(R.string.fa_tag_category)
        awooTagView.trackingSource = null

        // The tag view is given the raw key array, not the joined forms used for sharing and
        // analytics.
        awooTagView.setCurrentLook(tagCategoryKey)
        return root
    }

    /**
     * refreshing is set before the reload, so the loading observer keeps the progress bar hidden
     * for this load.
     */
    override fun onRefresh() {
        refreshing = true
        viewModel.reloadWithCurrentOrder()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view with the keys joined with no separator; ["a","b"] is logged as
        // "ab".
        AnalyticsTracker
            .getInstance()
            .logView(
                context?.getString(R.string.fa_tag_category),
                tagCategoryKey.joinToString(""),
                null,
                false
            )
    }

    override fun onStart() {
        super.onStart()
        // Every start checks ListMode.s on the banner, so each return to the screen resets the
        // chosen mode.
        radioBanner.setCheckedMode(ListMode.s)
    }

    /**
     * Detaches the shared decoration, sets it up for the chosen mode, then attaches it again.
     * LARGE and LIST use span 1 and GRID uses span 2; for example, GRID sets the GRID layout mode,
     * xsmall spacing and a two-column span. The adapter's display mode follows the same choice.
     */
    private fun applyDisplayMode(mode: ListViewMode) {
        recyclerView.removeItemDecoration(itemDecoration)
        recyclerView.invalidateItemDecorations()
        when (mode) {
            ListViewMode.LARGE -> {
                itemDecoration.setLayoutMode(ListViewMode.LARGE)
                itemDecoration.setSpacing(R.dimen.xsmall_space)
                recyclerView.addItemDecoration(itemDecoration)
                recyclerView.setViewSpan(1)
                adapter.setDisplayMode(TagCategoryAdapter.DisplayMode.LARGE)
            }

            ListViewMode.GRID -> {
                itemDecoration.setLayoutMode(ListViewMode.GRID)
                itemDecoration.setSpacing(R.dimen.xsmall_space)
                recyclerView.addItemDecoration(itemDecoration)
                recyclerView.setViewSpan(2)
                adapter.setDisplayMode(TagCategoryAdapter.DisplayMode.GRID)
            }

            ListViewMode.LIST -> {
                itemDecoration.setLayoutMode(ListViewMode.LIST)
                itemDecoration.setSpacing(R.dimen.xsmall_space)
                recyclerView.addItemDecoration(itemDecoration)
                recyclerView.setViewSpan(1)
                adapter.setDisplayMode(TagCategoryAdapter.DisplayMode.LIST)
            }
        }
        // Closes the order dropdown after a mode change.
        dropdownLayout.collapse(null)
        // Forces every item to rebind, because the adapter's display mode changed without any
        // change to the data.
        adapter.notifyDataSetChanged()
    }

    /**
     * CustomPageListener callback. It hides the floating toolbox only and never shows it again.
     */
    override fun hideFloatingToolbox() {
        floatingToolbox.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
