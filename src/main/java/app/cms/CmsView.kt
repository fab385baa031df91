/*
 * Hosts a content-managed page as a vertical layout: a top message view above a six-span grid
 * RecyclerView. The constructor builds a CmsPresenter that drives the view through the contract
 * methods. The presenter's module lists arrive in setModules, are turned into adapter items and
 * appended. showProgress empties the list first, so a reload starts clean. While resumed, a Timer
 * ticks every second and posts refreshRunnable through the handler to update visible countdowns,
 * until onStop or the next onResume cancels it.
 */
package app.cms

import android.content.Context
import android.os.Handler
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.cms.decoration.ItemSpacingDecoration
import app.cms.carousel.holder.CountdownViewHolder
import app.cms.item.ActivityAItem
import app.cms.item.ActivityBItem
import app.cms.item.BannerCarouselItem
import app.cms.item.BannerItem
import app.cms.item.BannerQuadItem
import app.cms.item.BannerSingleItem
import app.cms.item.BannerTripleItem
import app.cms.item.BlogBItem
import app.cms.item.BlogItem
import app.cms.item.CmsItem
import app.cms.item.HeaderAItem
import app.cms.item.HeaderBItem
import app.cms.item.ProductAItem
import app.cms.item.ProductBItem
import app.cms.item.QuickEntryItem
import app.cms.item.IxroRixItem
import app.cms.item.TextItem
import app.cms.item.TitleItem
import app.config.AppConfig
import app.config.CmsConfig
import app.core.shopmain.CustomPageStoreChecker
import app.preferences.RetailStorePrefs
import app.tracking.AnalyticsTracker
import app.util2.AppLogger
import app.ui.input.ScrollListenerWrapper
import app.ui.product.PromoteTelreMexView
import app.util.PermissionHelper
import com.torlanix.cms.views.CmsTopMsgView
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.TopMessageData
import com.torlanix.data.model.cms.model.data.CmsActivityA
import com.torlanix.data.model.cms.model.data.CmsActivityB
import com.torlanix.data.model.cms.model.data.CmsBanner
import com.torlanix.data.model.cms.model.data.CmsBlogB
import com.torlanix.data.model.cms.model.data.CmsBlogList
import com.torlanix.data.model.cms.model.data.CmsHeaderA
import com.torlanix.data.model.cms.model.data.CmsHeaderB
import com.torlanix.data.model.cms.model.data.CmsProductA
import com.torlanix.data.model.cms.model.data.CmsProductB
import com.torlanix.data.model.cms.model.data.CmsQuickEntryModule
import com.torlanix.data.model.cms.model.data.CmsIxroRix
import com.torlanix.data.model.cms.model.data.CmsTitle
import java.util.Timer
import java.util.TimerTask

/**
 * CMS View.
 */
class CmsView(_context: Context, val cmsType: PageType, val hashCode: String?,
              val permissionHelper: PermissionHelper) : LinearLayout(_context), CmsViewContract, PageLifecycle,
        PromoteTelreMexView.CmsViewListener {

    /**
     * Assigned in init before any layout work, so contract callbacks and lifecycle methods can
     * rely on it being set.
     */
    lateinit var cmsPresenter: CmsPresenter

    /**
     * Stored listener is only used by showEmpty; if none is set, an empty page does nothing.
     */
    override fun setOnCmsViewRefreshedListener(listener: ReloadListener) {
        refreshListener = listener
    }

    fun setOnScrollListener(listener: ScrollDirectionListener?) {
        this.scrollListener = listener
    }

    override fun setCustomPageListener(listener: CmsNavigator) {
        this.customPageListener = listener
    }

    private lateinit var topMsgView: CmsTopMsgView
    /**
     * Property initializers run before the init block below, so the adapter already exists when
     * the RecyclerView is wired up.
     */
    private val adapter = CmsPageAdapter(context, cmsType, permissionHelper, this)
    private val itemDecoration = ItemSpacingDecoration()
    private lateinit var recyclerView: RecyclerView
    var scrollListener: ScrollDirectionListener? = null
    private var refreshListener: ReloadListener? = null
    private var customPageListener: CmsNavigator? = null
    private var refreshTimer: Timer? = null
    /**
     * Shop name from private shared preferences, read once at construction, with an empty string
     * when the key is missing; resolveTitle uses it as the custom page's fallback title.
     */
    private val shopName = context.getSharedPreferences(
            "com.torlanix.ShopInfo", Context.MODE_PRIVATE).getString(
            "com.torlanix.shopinfo.key", "")
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the view, so timer
     * ticks posted through it run on that thread rather than the Timer's background thread.
     */
    private val handler = Handler()

    init {
        checkNotNull(cmsType)
        checkNotNull(this)
        val versionCode = AppConfig.getInstance().versionCode
        val backInStockCoroutine = CmsPageRepository()
        checkNotNull(backInStockCoroutine)
        val cmsConfig = CmsConfig.getInstance()
        checkNotNull(cmsConfig)
        this.cmsPresenter = CmsPresenter(versionCode, cmsType, hashCode, backInStockCoroutine,
                this, cmsConfig)
        checkNotNull(cmsPresenter)
        orientation = VERTICAL
        // The layout must be inflated into this view before the two findViewById calls, or they
        // return null and the lateinit fields fail.
        inflate(context, R.layout.cms_view_layout, this)
        topMsgView = findViewById(R.id.cms_top_msg_view)
        recyclerView = findViewById(R.id.cms_view_recycler_view)
        // With no item animator, the frequent notifyDataSetChanged and notifyItemChanged calls
        // rebind items in place without change animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        // The lookup decides each item's width as a share of the six grid columns, so it needs the
        // same adapter the RecyclerView uses.
        val lookup = CmsSpanSizeLookup()
        lookup.adapter = recyclerView.adapter
        lookup.isSpanIndexCacheEnabled = true
        val layoutManager = GridLayoutManager(recyclerView.context, 6)
        layoutManager.spanSizeLookup = lookup
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(itemDecoration)
        val scrollHelper = CmsScrollListener(this)
        recyclerView.addOnScrollListener(ScrollListenerWrapper(scrollHelper))
        // Official shops look up this page among the stored store channels by matching pageCode to
        // hashCode. With no match, the tab type falls back to UnKnown. The adapter receives the
        // tab's value as its service type.
        if (AppConfig.getInstance().isOfficialShop()) {
            // find this page among the store's tabs to get its type
            val storePrefs by lazy { RetailStorePrefs.getInstance(_context) }
            val tab = storePrefs.getRetailStoreChannels().firstOrNull { it.pageCode == hashCode }
            val tabType = if (tab != null) {
                CustomPageStoreChecker.Tab.from(tab.typeDef)
            } else {
                CustomPageStoreChecker.Tab.UnKnown
            }
            adapter.serviceType = tabType.value
        }
    }

    /**
     * Updates the countdown of the visible countdown items
     */
    val refreshRunnable = Runnable {
        val currentTimeMillis = System.currentTimeMillis()
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val holder = recyclerView.getChildViewHolder(child)
            if (holder is CountdownViewHolder) {
                holder.updateCountdown(currentTimeMillis, false)
            }
        }
    }

    /**
     * Both the initial start and load-more ask the presenter for the next page; the first call
     * therefore loads page one.
     */
    override fun startPresenter() {
        cmsPresenter.loadNextPage()
    }

    override fun onLoadMore() {
        cmsPresenter.loadNextPage()
    }

    override fun scrollToTop() {
        recyclerView.scrollToPosition(0)
    }

    override fun onUserVisible() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears the items and the decoration's cached horizontal and vertical gaps. setModules only
     * appends, so without this a reload would stack new modules after the old ones, and stale gaps
     * could be applied to new positions.
     */
    override fun showProgress() {
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        itemDecoration.horizontalGap.cache.clear()
        itemDecoration.verticalGap.cache.clear()
    }

    /**
     * Only drops the adapter's loading flag; no rebind is requested here.
     */
    override fun hideProgress() {
        adapter.isLoading = false
    }

    /**
     * Hidden and custom pages hand a string resource to the navigator's openUrl. The main page
     * shows nothing.
     */
    override fun showError() {
        when (cmsType) {
            PageType.HiddenPage,
            PageType.CustomPage -> customPageListener?.openUrl(context.getString(R.string.hiddenpage_turn_back_dialog_message))
            PageType.MainPage -> {
            }
        }
    }

    override fun showEmpty() {
        refreshListener?.reload()
    }

    /**
     * Logs a screen name and an analytics view for hidden and custom pages, using the resolved
     * title and this page's hashCode. The main page logs nothing here.
     */
    override fun setImageRoutePath(pageTitle: String) {
        val finalTitle = resolveTitle(pageTitle)
        when (cmsType) {
            PageType.HiddenPage -> {
                AppLogger.getInstance().logScreenName(context.getString(R.string.ga_screen_name_hiddenpage), finalTitle)
                AnalyticsTracker.getInstance().logView(
                        context.getString(R.string.fa_hidden_page),
                        finalTitle,
                        hashCode,
                        false)
            }
            PageType.CustomPage -> {
                AppLogger.getInstance().logScreenName(context.getString(R.string.ga_screen_name_custompage), finalTitle)
                AnalyticsTracker.getInstance().logView(
                        context.getString(R.string.fa_custom_page),
                        finalTitle,
                        hashCode,
                        false)
            }
            PageType.MainPage -> {
            }
        }
    }

    /**
     * For hidden and custom pages, return a default title/name if title is empty
     */
    fun resolveTitle(title: String): String {
        return title.ifEmpty {
            when (cmsType) {
                PageType.CustomPage -> shopName!!
                PageType.HiddenPage -> context.getString(R.string.hiddenpage_default_title)
                PageType.MainPage -> ""
            }
        }
    }

    /**
     * Returns null when the title is missing or switched off; setModules wraps it in listOfNotNull
     * so the title row is simply dropped.
     */
    fun createTitleItem(title: CmsTitle?): TitleItem? {
        return if (title != null && title.isTurnOn) TitleItem(title) else null
    }

    /**
     * Resets the presenter and clears the loading flag; the item list itself is emptied by
     * showProgress.
     */
    override fun onRefresh() {
        cmsPresenter.reset()
        adapter.isLoading = false
    }

    /**
     * Rebinds visible items whose view type is 6, then reloads the page. Any running timer is
     * cancelled before a new one is scheduled, so repeated resumes never stack timers. The first
     * tick comes after 1000 ms, then every 1000 ms. onPause does not stop it.
     */
    override fun onResume() {
        // rebind the visible items of view type 6
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(child)
            if (recyclerView.adapter?.getItemViewType(position) == 6) {
                adapter.notifyItemChanged(position)
            }
        }
        cmsPresenter.loadPage()

        refreshTimer?.cancel()
        val timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                handler.post(refreshRunnable)
            }
        }, 1000, 1000)
        refreshTimer = timer
    }

    override fun onStart() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Cancelling an already cancelled Timer has no effect, so a stop after a stop needs no guard.
     */
    override fun onStop() {
        cmsPresenter.cleanUp()
        refreshTimer?.cancel()
    }

    override fun onPause() {
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Each module wrapper maps to zero or more items by the ordinal of its module type, so
     * reordering that enum changes the mapping. The casts throw if a wrapper's data does not match
     * its ordinal. Unknown ordinals add nothing.
     */
    override fun setModules(cmsModuleWrappers: List<CmsModuleWrapper<*>>) {
        adapter.items.addAll(cmsModuleWrappers.map { wrapper ->
            // module types by ordinal
            when (wrapper.moduleType.ordinal) {
                0, 2 -> (wrapper.data as CmsHeaderA).let {
                    listOf<CmsItem>(HeaderAItem(it))
                }
                1 -> (wrapper.data as CmsHeaderB).let {
                    listOf<CmsItem>(HeaderBItem(it))
                }
                3 -> (wrapper.data as CmsBanner).let {
                    listOfNotNull(createTitleItem(it.cmsTitle), BannerCarouselItem(it))
                }
                4 -> (wrapper.data as CmsBanner).let {
                    listOfNotNull(createTitleItem(it.cmsTitle), BannerSingleItem(it))
                }
                5 -> (wrapper.data as CmsBanner).let {
                    listOfNotNull(createTitleItem(it.cmsTitle), BannerTripleItem(it))
                }
                6 -> (wrapper.data as CmsBanner).let {
                    listOfNotNull(createTitleItem(it.cmsTitle), BannerQuadItem(it))
                }
                7 -> (wrapper.data as CmsBanner).let {
                    listOfNotNull(createTitleItem(it.cmsTitle), BannerItem(it))
                }
                8 -> (wrapper.data as CmsProductA).let { table ->
                    val titleItem = listOfNotNull(createTitleItem(table.title))
                    val list = mutableListOf<ProductAItem>().apply {
                        table.product.filterNotNull().forEachIndexed { index, product ->
                            add(ProductAItem(
                                    product, table.productAInfo,
                                    table.productCardEdge,
                                    index,
                                    table.product.filterNotNull().size,
                                    table.cmsSpaceInfo,
                                    table.title))
                        }
                    }
                    // An odd count is padded to even with an empty placeholder at index -1. For
                    // example, three products give items 0, 1 and 2, then a placeholder carrying
                    // total 3, making four items.
                    if (list.size % 2 != 0) {
                        list.add(ProductAItem(null, null, null, -1, list.size, table.cmsSpaceInfo, CmsTitle.Builder().build()))
                    }
                    titleItem.plus(list)
                }
                9 -> (wrapper.data as CmsProductB).let { table ->
                    val titleItem = listOfNotNull(createTitleItem(table.title))
                    val list = mutableListOf<ProductBItem>().apply {
                        table.product.filterNotNull().forEachIndexed { index, product ->
                            add(ProductBItem(
                                    product,
                                    table.productBInfo,
                                    table.productCardEdge,
                                    index,
                                    table.product.filterNotNull().size,
                                    table.cmsSpaceInfo,
                                    table.title))
                        }
                    }
                    if (list.size % 2 != 0) {
                        list.add(ProductBItem(null, null, null, -1, list.size, table.cmsSpaceInfo, CmsTitle.Builder().build()))
                    }
                    titleItem.plus(list)
                }
                // Items are built only for non-null blogs, but each receives the raw list size. A
                // list of [a, null, b] yields two BlogItems, each given size 3.
                10 -> (wrapper.data as CmsBlogList).let { table ->
                    listOfNotNull(createTitleItem(table.cmsTitle)).plus(table.blogList.filterNotNull().map { item ->
                        BlogItem(item, table.cmsTitle, table.cmsSpaceInfo, table.blogList.size, table.moduleKey)
                    })
                }
                11 -> (wrapper.data as CmsBlogB).let { table ->
                    listOfNotNull(createTitleItem(table.cmsTitle), BlogBItem(table.detail, table.cmsTitle, table.cmsSpaceInfo, table.moduleKey))
                }
                12 -> (wrapper.data as CmsActivityA).let {
                    listOfNotNull(createTitleItem(it.title),
                            ActivityAItem(it.detail, it.cmsSpaceInfo, it.title.isTurnOn))
                }
                13 -> (wrapper.data as CmsActivityB).let {
                    listOfNotNull(createTitleItem(it.title), ActivityBItem(it.title, it))
                }
                // Adds the module, then a text footer after it, using the default footer string
                // when the module's footer is blank.
                14 -> (wrapper.data as CmsIxroRix).let {
                    listOfNotNull(createTitleItem(it.title), IxroRixItem(it, it.moduleKey),
                            TextItem(
                                    if (it.footerText.isBlank()) {
                                        context.getString(R.string.ixrorix_module_footer_default)
                                    } else {
                                        it.footerText
                                    }, it.cmsSpaceInfo))
                }
                15 -> (wrapper.data as CmsQuickEntryModule).let {
                    listOfNotNull(createTitleItem(it.title), QuickEntryItem(it))
                }
                else -> emptyList<CmsItem>()
            }
        }.flatten())
        // Items are appended before the loading flag is cleared and the whole list is rebound.
        adapter.isLoading = false
        adapter.notifyDataSetChanged()
    }

    override fun setTopMsgView(data: TopMessageData) {
        // The top message appears only on the main page, when the data is switched on and the app
        // is not an official shop; in every other case it is hidden.
        if (cmsType == PageType.MainPage && data.isTurnOn && !AppConfig.getInstance().isOfficialShop()) {
            topMsgView.visibility = VISIBLE
            topMsgView.setup(data)
        } else {
            topMsgView.visibility = GONE
        }
    }

    override fun setPageDesc(desc: String) {
        // Only hidden and custom pages forward the description to the navigator; the identity
        // check is enough because enum constants are singletons.
        if (cmsType !== PageType.MainPage) {
            customPageListener?.openPage(desc)
        }
    }

    override fun setTitle(title: String) {
        if (cmsType !== PageType.MainPage) {
            // The title goes through resolveTitle first, so an empty title reaches the navigator
            // as the shop name or the default hidden-page title.
            customPageListener?.setTitle(resolveTitle(title))
        }
    }

}
