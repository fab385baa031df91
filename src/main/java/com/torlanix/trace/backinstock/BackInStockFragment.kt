/*
 * Shows the user's back-in-stock subscriptions in a single-column list and logs analytics for
 * views, subscribes and removals. onCreateView inflates the binding and caches the recycler, empty
 * view and progress bar. Each onStart then either shows a login-capable empty view when offline,
 * or builds the adapter, the ItemTouchHelper around BackInStockSwipeCallback and three LiveData
 * observers on BackInStockViewModel. The adapter reports user actions back through
 * ProductActionListener. Unsubscribe results and cancelled items are reset to null after handling
 * so each one is handled once.
 */
package com.torlanix.trace.backinstock

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.views.TorlanixEmptyView
import app.base.common.util.hasNetworkConnected
import app.main.R
import app.backinstock.viewmodel.BackInStockAdapter
import app.backinstock.viewmodel.BackInStockInfo
import app.backinstock.viewmodel.BackInStockSwipeCallback
import app.backinstock.viewmodel.BackInStockViewModel
import app.backinstock.viewmodel.BackInStockWrapper
import app.backinstock.viewmodel.ResultStatus
import app.cache.ListViewMode
import app.cache.decoration.SalePageItemDecoration
import app.main.databinding.FragmentBackInStockBinding
import app.main.prompt.showNotAvailableDialog
import app.main.router.nav.args.loginRoute
import app.tracking.AnalyticsTracker
import app.main.ui.theme.ext.convertDpToPixel
import app.main.ui.theme.ext.toastString
import kotlinx.coroutines.launch

class BackInStockFragment : RetrofitActionBarFragment() {
    private lateinit var binding: FragmentBackInStockBinding
    private lateinit var recycler: RecyclerView
    private lateinit var emptyView: TorlanixEmptyView
    private lateinit var progress: ProgressBar
    /**
     * Nullable so the helper from an earlier onStart can be detached before a new one is attached.
     */
    private var touchHelper: ItemTouchHelper? = null
    private val viewModel: BackInStockViewModel by viewModels()

    /**
     * Implemented inline in onStart and handed to BackInStockAdapter, which uses it to pass
     * subscribe, unsubscribe, refresh and error events back to the fragment.
     */
    interface ProductActionListener {
        fun onSubscribeClick(product: BackInStockInfo)
        fun onUnsubscribeClick(product: BackInStockInfo)
        fun onRefreshRequested()
        fun onShowError(errorCode: Int)
    }

    /**
     * Uses the current context's display metrics, so the result depends on the fragment being
     * attached when it is called.
     */
    private fun dpToPx(dp: Float): Int {
        return convertDpToPixel(dp, context?.resources?.displayMetrics)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned root is attached by the fragment machinery,
        // not here.
        binding = FragmentBackInStockBinding.inflate(LayoutInflater.from(context), container,false)
        with(binding) {
            // Added once per created view rather than in onStart, so restarting the fragment does
            // not stack extra decorations on the recycler.
            deliveryNoticeListRecycler.addItemDecoration(
                SalePageItemDecoration().apply {
                    hasHeader = true
                    headerHeight = 6
                    setLayoutMode(ListViewMode.LIST)
                    setSpacing(R.dimen.xsmall_space)
                    hasSideMargin = true
                }
            )
            // Cached in fields so onStart and the private helpers can reach these views without
            // going through the binding.
            recycler = deliveryNoticeListRecycler
            emptyView = deliveryNoticeEmptyView
            progress = deliveryNoticeProgress

            return root
        }
    }

    override fun onResume() {
        // Logged on every resume, using the activity's current title as the screen name.
        AnalyticsTracker.getInstance()
            .logView(context?.getString(R.string.fa_back_in_stock_view_type), actionBarActivity.title.toString(), null, false)
        super.onResume()
    }

    override fun onStart() {
        // When offline, no adapter or observers are set up, so the list stays empty until a later
        // onStart finds a connection.
        if (hasNetworkConnected().not()) {
            showEmptyView(true)
        } else {
            setProgressVisible(true)
            // Everything here runs on each onStart, so a fresh adapter, touch helper and set of
            // observers are built every time the fragment becomes visible again; the previous
            // touch helper and observers are removed first.
            val adapter = BackInStockAdapter(
                object : ProductActionListener {
                    override fun onSubscribeClick(product: BackInStockInfo) {
                        AnalyticsTracker.getInstance().logAddToCart(
                            1L,
                            product.salePageId.toString(),
                            product.saleProductTitle,
                            product.saleProductPrice.toDouble(),
                            product.saleProductSkuId.toString(),
                            product.saleProductSkuName,
                            context?.getString(R.string.fa_back_in_stock_view_type),
                            null,
                            product.saleProductImage
                        )
                        // Subscribing only logs an add-to-cart event with quantity 1 and hides the
                        // progress bar; the view model is not called here.
                        setProgressVisible(false)
                    }

                    override fun onUnsubscribeClick(product: BackInStockInfo) {
                        // Launched in the view model's scope, so the suspend call is not tied to
                        // the fragment view's lifecycle.
                        viewModel.viewModelScope.launch {
                            viewModel.cancelBackInStockSubscribe(product)
                        }
                    }

                    override fun onRefreshRequested() {
                        setProgressVisible(true)
                    }

                    override fun onShowError(errorCode: Int) {
                        // Error codes from the adapter are shown in a dialog attached to the
                        // hosting activity.
                        requireActivity().showNotAvailableDialog(errorCode)
                    }
                },
                viewLifecycleOwner,
                buildList {
                    // Two header lines for the adapter: the first ends in a newline and is sized
                    // 15dp, the second is sized 13dp, each span covering its whole string.
                    add(
                        SpannableString(context?.getString(R.string.back_in_stock_management_page_message_1) + "\n").apply {
                            setSpan(
                                AbsoluteSizeSpan(dpToPx(15f)),
                                0, length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    )

                    add(
                        SpannableString(context?.getString(R.string.back_in_stock_management_page_message_2)).apply {
                            setSpan(
                                AbsoluteSizeSpan(dpToPx(13f)),
                                0, length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    )
                }
            )
            // A GridLayoutManager with a span count of 1 lays the items out as a plain vertical
            // list.
            recycler.layoutManager = GridLayoutManager(requireActivity(), 1)
            recycler.adapter = adapter
            // Detaching the previous helper first stops two helpers from handling swipes on the
            // same recycler.
            touchHelper?.attachToRecyclerView(null)
            touchHelper = ItemTouchHelper(BackInStockSwipeCallback(adapter)).apply { attachToRecyclerView(recycler) }
            // Clearing earlier observers keeps exactly one observer per stream after repeated
            // onStart calls.
            viewModel.backInStockList.removeObservers(viewLifecycleOwner)
            viewModel.unsubscribeResult.removeObservers(viewLifecycleOwner)
            viewModel.cancelledItem.removeObservers(viewLifecycleOwner)
            viewModel.backInStockList.observe(viewLifecycleOwner, object : Observer<BackInStockWrapper?> {
                override fun onChanged(wrapper: BackInStockWrapper?) {
                    // A null wrapper or a count of zero shows the no-content empty view without a
                    // login button, but the list is still submitted below.
                    if ((wrapper?.totalSubscribedCount ?: 0) == 0) {
                        showEmptyView(false)
                    } else {
                        emptyView.isVisible = false
                    }
                    adapter.submitList(
                        buildList {
                            // viewModel.emptyItem always takes position 0, ahead of the
                            // subscriptions; with three subscriptions the adapter receives four
                            // entries.
                            add(viewModel.emptyItem)
                            val fullList = wrapper?.backInStockList
                            if (!fullList.isNullOrEmpty()) {
                                addAll(fullList)
                            }
                        }
                    )
                    // Any list emission, including an empty one, ends the loading state started in
                    // onStart or by onRefreshRequested.
                    setProgressVisible(false)
                }
            })
            viewModel.unsubscribeResult.observe(viewLifecycleOwner, object : Observer<ResultStatus?> {
                override fun onChanged(result: ResultStatus?) {
                    // Only FAIL and SUCCESS produce a toast; a null value falls through to the
                    // empty branch.
                    when (result) {
                        ResultStatus.FAIL -> context?.toastString(R.string.retry_message)

                        ResultStatus.SUCCESS -> context?.toastString(R.string.back_in_stock_management_page_remove_success)

                        else -> {
                        }
                    }
                    // Setting the value to null consumes the event so it is not shown again on
                    // re-observation; that null emission comes back through this observer, hits
                    // the empty branch and only hides the progress bar.
                    result?.run { viewModel.unsubscribeResult.value = null }
                    setProgressVisible(false)
                }
            })
            viewModel.cancelledItem.observe(viewLifecycleOwner, object : Observer<BackInStockInfo?> {
                override fun onChanged(info: BackInStockInfo?) {
                    // The null written back after logging is ignored by this let, so each
                    // cancelled item is logged once.
                    info?.let {
                        AnalyticsTracker.getInstance().logSelectContent(
                            context?.getString(R.string.fa_back_in_stock_remove_content_type),
                            info.salePageId.toString(),
                            null,
                            context?.getString(R.string.fa_back_in_stock_view_type),
                            null, null
                        )
                        viewModel.cancelledItem.value = null
                    }
                }
            })
        }
        super.onStart()
    }

    private fun setProgressVisible(visible: Boolean) {
        progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * canLogin true reveals the empty view's button and routes it to the login screen; false
     * switches the view to its no-content state. Either way the view is made visible.
     */
    private fun showEmptyView(canLogin:Boolean = false) {
        emptyView.run {
            if (canLogin) {
                emptyButton.visibility = View.VISIBLE
                setOnEmptyBtnClickListener {
                    loginRoute().navigate(requireActivity(), null)
                }
            } else {
                showNoContent()
            }
            visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
