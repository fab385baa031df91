/*
 * Lists the sale pages whose ids are kept in a shared-preferences browse record, in a recycler
 * view that a radio banner switches between grid, list and large layouts, under a tab bar that
 * moves with scrolling. onCreate reads the list-mode argument and the preferences, and
 * onCreateView inflates the root and wires the mode listener, the clear dialog, the adapter, the
 * scroll listener and the view-model observers. onResume turns the stored record into an id string
 * for the view model, or shows the empty view. onStart pushes curListMode back into the radio
 * banner.
 */
package com.torlanix.category.salepagelisthistory

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torlanix.shop.s039996.R
import app.cache.ListViewMode
import app.cache.decoration.SalePageItemDecoration
import app.main.cache.history.SalePageHistoryRepository
import app.main.cache.history.SalePageHistoryViewModel
import app.main.cache.history.SalePageHistoryViewModelFactory
import app.cache.list.ItemClickListener
import app.cache.list.SalePageCategoryAdapter
import app.cache.tabbar.TranslateScrollListener
import app.home.ui.TelreMexHistoryCartAction
import app.menu.types.ListMode
import app.prompt.CoroutineUtils
import app.tracking.AnalyticsTracker
import app.navigation.route.NavigationRoutes
import app.ui.theme.CmsColor
import app.ui.theme.ElevationLevel
import app.ui.theme.ThemeKey
import app.ui.theme.dpToPx
import app.ui.theme.getDimensionPixels
import app.ui.input.ScrollListenerWrapper
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.base.views.dialog.QuestionDialogFragment
import com.torlanix.category.newcategory.RadioBannerV2
import com.torlanix.ui.TripleLayoutRecyclerView
import com.torlanix.views.TorlanixEmptyView

class TelreMexHistoryFragment : RetrofitActionBarFragment() {

    override fun getElevationLevel(): ElevationLevel = ElevationLevel.LevelZero

    /**
     * Called when the record is missing or has no ids, and after a confirmed clear. The view is
     * hidden again only by the salePages observer when non-null data arrives.
     */
    fun showEmpty() {
        emptyView.setEmptyImage(R.drawable.bg_null_recently_browsed)
        emptyView.setTitle(R.string.empty_history_title)
        emptyView.setOnEmptyBtnClickListener {
            NavigationRoutes.openHomepage(requireContext())
        }
        emptyView.visibility = View.VISIBLE
    }

    /**
     * These getters read the lateinit root, so using any of them before onCreateView throws.
     */
    private val recyclerView: TripleLayoutRecyclerView
        get() = root.findViewById(R.id.recyclerview)

    private val progressBar: ProgressBar
        get() = root.findViewById(R.id.progressbar)

    private val radioGroup: RadioBannerV2
        get() = root.findViewById(R.id.salepage_list_radiogroup)

    private val emptyView: TorlanixEmptyView
        get() = root.findViewById(R.id.history_empty_view)

    private val tabBarLayout: LinearLayout
        get() = root.findViewById(R.id.salepage_list_history_tabbar)

    private val clearLayout: View
        get() = root.findViewById(R.id.salepage_list_history_clear_layout)

    private val clearButtonText: TextView
        get() = root.findViewById(R.id.salepage_list_history_clear_button_txt)

    /**
     * One shared instance. newItemDecoration changes it in place and returns it, so the mode
     * listener removes it before adding it back.
     */
    private val itemDecoration: SalePageItemDecoration by lazy { SalePageItemDecoration() }

    private val adapter: SalePageCategoryAdapter by lazy { SalePageCategoryAdapter() }

    /**
     * The view model lives in the activity's store, so it outlives this fragment's view and is
     * shared within the activity. The factory runs only when the store has no instance yet.
     */
    private val viewModel: SalePageHistoryViewModel by createViewModelLazy<SalePageHistoryViewModel>(
        SalePageHistoryViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = {
            SalePageHistoryViewModelFactory(
                SalePageHistoryRepository()
            )
        }
    )


    /**
     * Set from the arguments in onCreate and updated on every mode change. Being a field, it
     * survives view recreation, and onStart restores it.
     */
    private lateinit var curListMode: ListMode

    private lateinit var prefs: SharedPreferences

    private lateinit var tabBarController: TranslateScrollListener

    private lateinit var root: View

    /**
     * The header height is the tab bar's hide height plus its initial offset, which keeps the
     * first row below the tab bar. This needs tabBarController, which is assigned in onCreateView.
     */
    private fun newItemDecoration(mode: ListViewMode): SalePageItemDecoration {
        itemDecoration.apply {
            setLayoutMode(mode)
            setSpacing(R.dimen.xsmall_space)
            setHeaderHeight(tabBarController.hideHeight + tabBarController.initialOffset)
        }
        return itemDecoration
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setActionBarTitle(R.string.main_history)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // prefs is assigned only when an activity is attached. If it is not, the prefs read in
        // onResume throws.
        activity?.let { context ->
            prefs = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_MULTI_PROCESS)
        }
        // The non-null cast makes the list-mode argument required; if it is absent, the cast
        // throws.
        curListMode = arguments?.getSerializable("com.torlanix.extra.listMode") as ListMode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // root must be set first: every view property looks itself up in the current root on
        // each access.
        root = inflater.inflate(R.layout.salepage_list_history, container, false)

        // Each change detaches the shared decoration, re-adds it configured for the new mode, sets
        // the span count and the adapter view type, and records the matching ListMode.
        radioGroup.setRadioBannerOnClickListener(object : RadioBannerV2.ModeChangeListener {
            override fun onModeChanged(mode: ListViewMode) {
                recyclerView.apply {
                    removeItemDecoration(itemDecoration)
                    invalidateItemDecorations()
                }
                // Example: LARGE gives span 1, ViewType.LARGE and curListMode = ListMode.b, while
                // GRID is the only mode that uses 2 spans. Any mode that is not matched falls back
                // to the list setup.
                curListMode = when (mode) {
                    ListViewMode.GRID -> {
                        recyclerView.apply {
                            addItemDecoration(newItemDecoration(mode))
                            setViewSpan(2)
                        }
                        adapter.setViewType(SalePageCategoryAdapter.ViewType.GRID)
                        ListMode.s
                    }
                    ListViewMode.LIST -> {
                        recyclerView.apply {
                            addItemDecoration(newItemDecoration(mode))
                            setViewSpan(1)
                        }
                        adapter.setViewType(SalePageCategoryAdapter.ViewType.LIST)
                        ListMode.l
                    }
                    ListViewMode.LARGE -> {
                        recyclerView.apply {
                            addItemDecoration(newItemDecoration(mode))
                            setViewSpan(1)
                        }
                        adapter.setViewType(SalePageCategoryAdapter.ViewType.LARGE)
                        ListMode.b
                    }
                    else -> {
                        recyclerView.apply {
                            addItemDecoration(newItemDecoration(mode))
                            setViewSpan(1)
                        }
                        adapter.setViewType(SalePageCategoryAdapter.ViewType.LIST)
                        ListMode.l
                    }
                }
                // Every item's view type may have changed, so the whole list is rebound.
                adapter.notifyDataSetChanged()
            }
        })

        // Opens a confirmation dialog. Only its positive button has a listener, which clears the
        // stored record synchronously with commit(), empties the adapter and shows the empty view.
        clearLayout.setOnClickListener {
            val context = activity!!
            val title = context.getString(R.string.history_dialog_clear_title)
            val message = context.getString(R.string.history_dialog_clear_message)
            val listener = DialogInterface.OnClickListener { _, _ ->
                requireActivity().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_MULTI_PROCESS)
                    .edit().putString("com.torlanix.browse.record", "").commit()
                adapter.clear()
                showEmpty()
            }
            val positiveText = context.getString(R.string.ok)
            val negativeText = context.getString(R.string.cancel)
            val dialog = QuestionDialogFragment()
            dialog.arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putString("positiveButtonText", positiveText)
                putString("negativeButtonText", negativeText)
            }
            dialog.positiveListener = listener
            dialog.negativeListener = null
            dialog.show(context.supportFragmentManager, "com.torlanix.dialog.questionDialog")
        }

        // The clear button text takes the theme's default colour from CmsColor.
        clearButtonText.setTextColor(CmsColor.getInstance().resolveColor(ThemeKey.getDefaultColor()))

        // Starts with 2 spans; each mode change then calls setViewSpan to adjust it.
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        adapter.setFrom(getString(R.string.ga_data_category_favorite_history))
        adapter.setViewTypeName(getString(R.string.fa_sale_page_history))
        adapter.imageLoader = TelreMexHistoryCartAction()
        // Only the sale page id is used to open the page; the title and position are ignored.
        adapter.listener = object : ItemClickListener {
            override fun onItemSelected(salePageId: Int, salePageTitle: String, promotionPosition: Int) {
                CoroutineUtils.openNormalSalePage(activity, salePageId)
            }
        }
        // Pull-to-refresh is turned off, and the list reloads in onResume instead.
        root.findViewById<SwipeRefreshLayout>(R.id.ptr_layout).isEnabled = false

        recyclerView.apply {
            setAdapter(this@TelreMexHistoryFragment.adapter)
            // This must be created before any mode change, because newItemDecoration reads its
            // hideHeight and initialOffset. It receives the tab bar, the tab bar height and an
            // offset of 3dp converted to pixels.
            tabBarController = TranslateScrollListener(
                tabBarLayout,
                getDimensionPixels(R.dimen.hostory_list_tabbar_height),
                dpToPx(3f, this@TelreMexHistoryFragment.resources.displayMetrics)
            )
            addOnScrollListener(ScrollListenerWrapper(tabBarController))
        }

        viewModel.apply {
            // Each non-null emission replaces the adapter contents and hides the empty view. A
            // null emission changes nothing.
            salePages.observe(viewLifecycleOwner, Observer { data ->
                if (data != null) {
                    adapter.clear()
                    adapter.addItems(data)
                    emptyView.visibility = View.GONE
                }
            })

            // The progress bar is shown while loading is true and hidden otherwise.
            loading.observe(viewLifecycleOwner, Observer { data ->
                if (data) {
                    progressBar.visibility = View.VISIBLE
                } else {
                    progressBar.visibility = View.GONE
                }
            })
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance().logView(getString(R.string.fa_sale_page_history), null, null, false)
        // The browse record holds comma-separated sale page ids; shown newest first
        prefs.getString(
                "com.torlanix.browse.record", null)?.let { idString ->
                    idString.split(",".toRegex()).toTypedArray().let { idsString ->
                        ArrayList<Int>().also { items ->
                            idsString.forEach { currentId ->
                                if (currentId.trim { it <= ' ' }.isNotEmpty()) {
                                    // Tokens that are blank after trimming, such as the one left
                                    // by a trailing comma, are skipped. Example: "12,34,56" gives
                                    // [12, 34, 56], which becomes [56, 34, 12] after the reverse
                                    // below.
                                    items.add(currentId.toInt())
                                }
                            }
                            items.reverse()
                        }
                    }
                }?.let { items ->
                    if (items.size > 0) {
                        // The list's toString "[56, 34, 12]" loses its whitespace and brackets, so
                        // the view model receives "56,34,12".
                        items.toString().replace("[\\s\\[\\]]".toRegex(), "").let { ids ->
                            viewModel.load(ids)
                        }
                    } else {
                        // This branch is reached when every token was blank. The elvis below
                        // handles a record that is missing altogether.
                        showEmpty()
                    }
                } ?: showEmpty()

        // Rebinds the current items immediately; the new data arrives later through the salePages
        // observer.
        adapter.notifyDataSetChanged()
        // The tab bar is raised above the list, while the action bar itself stays at LevelZero.
        ElevationLevel.elevate(tabBarLayout, ElevationLevel.LevelOne)
    }

    override fun onStart() {
        super.onStart()
        trackScreenName(getString(R.string.ga_screen_name_salepage_history))
        // Restores the mode chosen earlier, since a recreated view would otherwise not reflect
        // curListMode.
        radioGroup.setCheckedMode(curListMode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
