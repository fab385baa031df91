/*
 * Shows a coupon list whose type comes from the fragment arguments: 0 loads store coupons and 1
 * loads the user's coupons. onCreateView builds the repository and view models from the coupon
 * component, wires the adapter and observes the view model's coupon list. onResume shows the
 * progress bar and starts a load. Each emitted list is filtered for type 0 and then assigned to
 * currentCouponList, whose setter refreshes the adapter, the item decoration and the empty view.
 * Views, adapter and view models are lateinit, so the setter and the click listener depend on
 * onCreateView having run first.
 */
package com.torlanix.module.coupon.ui.store

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ext.ErrorReporter
import app.MigrationStore as MigrationUtils
import com.torlanix.shop.s039996.R
import app.core.module.coupon.ComponentHolder
import app.core.module.coupon.data.CouponApiSource
import app.core.module.coupon.data.CouponRepository
import app.core.module.coupon.di.CouponComponent
import app.core.module.coupon.ui.CouponViewModelFactory
import app.core.module.coupon.ui.list.CouponItemDecoration
import app.core.module.coupon.ui.list.CouponListAdapter
import app.core.module.coupon.ui.list.CouponListViewModel
import app.core.module.coupon.ui.list.CouponListViewModelProvider
import app.core.module.coupon.ui.list.EmptyButtonClickListener
import app.coupon.main.CouponMainViewModel
import app.core.navigation.args.route.IntentRouteUtils
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.views.TorlanixEmptyView

class StoreCouponListFragment : RetrofitActionBarFragment() {

    private lateinit var progressBar: ProgressBar
    private lateinit var emptyView: TorlanixEmptyView
    private lateinit var adapter: CouponListAdapter
    private val itemDecoration = CouponItemDecoration()
    /**
     * 0 and 1 are the only values acted on by the observer, onResume, the setter and the click
     * listener. Any other value loads nothing and leaves the progress bar visible.
     */
    private var couponType = 0
    private lateinit var mainViewModel: CouponMainViewModel
    private lateinit var viewModel: CouponListViewModel
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setHasOptionsMenu(true)

        val arguments = arguments
        if (arguments != null) {
            // getInt returns 0 when the key is absent, so a missing argument selects the store
            // coupon list.
            couponType = arguments.getInt("com.torlanix.module.coupon.ui.my.store.coupon.type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.coupon_list_layout, container, false)

        progressBar = rootView.findViewById(R.id.coupon_list_progressbar)
        emptyView = rootView.findViewById(R.id.coupon_list_empty)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.coupon_list_recyclerview)

        // The cast assumes the holder's component is a CouponComponent; otherwise a
        // ClassCastException is thrown here.
        val component = ComponentHolder.getInstance().component as CouponComponent
        val api = CouponApiSource(component.keyProvider)
        val apiSource = api
        val repository = CouponRepository.create(component.serviceProvider, component.clientProvider, apiSource, component.settingsProvider, component.dispatcherProvider)

        val couponListViewModelProvider = CouponListViewModelProvider(repository)
        val viewModelProviders = mapOf(Pair(CouponListViewModel::class.java, couponListViewModelProvider))
        viewModelFactory = CouponViewModelFactory(viewModelProviders)

        viewModel = ViewModelProvider(this, viewModelFactory).get(CouponListViewModel::class.java)
        // This view model comes from the activity's default provider, so it is scoped to the
        // activity rather than to this fragment.
        mainViewModel = ViewModelProvider(requireActivity()).get(CouponMainViewModel::class.java)

        adapter = CouponListAdapter(this@StoreCouponListFragment.requireContext(), mainViewModel)
        adapter.couponType = this@StoreCouponListFragment.couponType
        adapter.clickListener = clickListener

        recyclerView.layoutManager = LinearLayoutManager(activity as Context?)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(itemDecoration)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // lateinit views are not touched after that. Null emissions are ignored.
        viewModel.couponList.observe(
            viewLifecycleOwner,
            Observer {
                if (it != null) {
                    when (couponType) {
                        0 -> {
                            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                            // The flag defaults to true when it was never written, so the removal
                            // below runs only after the flag has been stored as false.
                            val hasShowed =
                                prefs.getBoolean("com.is.show.firstdownload", true)
                            // With the flag off, first-download coupons are dropped entirely.
                            if (!hasShowed) {
                                it.feed.run {
                                    it.feed = filterTo(ArrayList<PhpCouponItem>()) { couponItem ->
                                        ErrorReporter.toCouponKind(couponItem.coupon.kind) !=
                                                "appfirstdownload"
                                    }
                                }
                            }

                            // Coupons that are not first-download coupons are always kept.
                            // First-download coupons pass only through the availability,
                            // taken-status and date checks below.
                            it.feed.run {
                                it.feed = filterTo(ArrayList<PhpCouponItem>()) { couponItem ->
                                    val isCouponFirstDownload =
                                        ErrorReporter.toCouponKind(couponItem.coupon.kind) == "appfirstdownload"
                                    if (!isCouponFirstDownload) {
                                        return@filterTo true
                                    }
                                    // A coupon that is available and already taken is kept
                                    // regardless of the picked flag or its dates.
                                    if (viewModel.isFirstDownloadAvailable(couponItem) && couponItem.coupon.user_take_status) {
                                        return@filterTo true
                                    }
                                    if (viewModel.isFirstDownloadAvailable(couponItem)) {
                                        val coupon = prefs.getBoolean(
                                            "com.coupon.is.firstdownload.picked", false
                                        )
                                        // Once the picked flag is true, available but untaken
                                        // first-download coupons are hidden.
                                        if (!coupon) {
                                            val appRegisterTime = MigrationUtils.getInstance().appRegisterTime
                                            // Both bounds are inclusive. With start 100 and end
                                            // 200, a register time of 150 keeps the coupon and 250
                                            // drops it.
                                            val isShowingFirstDownloadCoupon = couponItem.start_date_timestamp <=
                                                    appRegisterTime && couponItem.end_date_timestamp >=
                                                    appRegisterTime
                                            return@filterTo isShowingFirstDownloadCoupon
                                        } else {
                                            return@filterTo false
                                        }
                                    } else {
                                        return@filterTo false
                                    }
                                }
                            }
                            // Assigning runs the currentCouponList setter, which redraws the list.
                            currentCouponList = it.feed
                        }
                        // Type 1 shows the feed without any filtering.
                        1 ->
                            currentCouponList = it.feed
                    }
                }
            }
        )
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Shown before every load, including each return to the fragment. The currentCouponList
        // setter hides it again when a list arrives.
        progressBar.visibility = View.VISIBLE

        when (couponType) {
            0 -> viewModel.loadStoreCoupons(true)
            1 -> viewModel.loadMyCoupons(true)
        }
    }

    /**
     * The initializer writes the backing field directly, so the setter first runs when the
     * observer assigns a list, after onCreateView has set up the views and view model it needs.
     */
    private var currentCouponList = emptyList<PhpCouponItem>()
        set(couponList) {
            field = couponList
            progressBar.visibility = View.GONE
            if (couponList.isNotEmpty()) {
                emptyView.visibility = View.GONE
                // Items are replaced rather than merged, so each load shows exactly the rows
                // returned by getCouponListItems.
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                val items = viewModel.getCouponListItems(couponList, couponType)
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
                // The decoration is sized from the converted rows, not from couponList.
                itemDecoration.itemCount = items.size
            } else {
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                itemDecoration.itemCount = 0

                // Type 0 hides the empty button. Type 1 keeps it and gives it a listener built
                // with this fragment.
                when (couponType) {
                    0 -> {
                        emptyView.setTitle(R.string.coupon_list_empty_title)
                        emptyView.setSubTitle(R.string.empty_string_please_wait)
                        emptyView.hideEmptyButton()
                        emptyView.visibility = View.VISIBLE
                    }

                    1 -> {
                        emptyView.setTitle(R.string.empty_mycoupon_title)
                        emptyView.setSubTitle(R.string.empty_string_limit)
                        emptyView.setOnEmptyBtnClickListener(EmptyButtonClickListener(this))
                        emptyView.visibility = View.VISIBLE
                    }
                }
            }
        }

    private val clickListener = object : CouponListAdapter.ClickListener {
        override fun onItemClick(couponItem: PhpCouponItem) {
            // Type 1 items always open the detail. For type 0, count_limit must exceed
            // usage_limit: 5 over 3 navigates, while 3 and 3 does nothing.
            if (couponType == 1 || couponItem.coupon.count_limit > couponItem.coupon.usage_limit) {
                IntentRouteUtils.routeShopCouponDetail(couponItem.id, false).navigate(
                    activity,
                    null
                )
            }
        }
    }
}
