/*
 * Shows a weekly hot-sale ranking as a one-column list that can be pulled to refresh. onCreateView
 * builds the views, picks title, spacing and analytics depending on whether the fragment stands
 * alone or is nested, and then starts the first load. onRefresh reruns the same query. loadRanking
 * sends a GraphQL query, maps the response with HotSaleRankingMapper, and then either shows the
 * empty view or submits product cards to the adapter.
 */
package com.torlanix.module.hotsale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3
import com.torlanix.base.views.custom.NySwipeRefreshLayout
import com.torlanix.floatingtoolbox.view.FloatingToolbox
import com.torlanix.graphql.api.hotsale.HotSaleRankingListQuery
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.views.TorlanixEmptyView

import app.hotsale.HotSaleItemDecoration
import app.hotsale.HotSaleRankingAdapter
import app.hotsale.R
import app.productcard.ProductCardEntity
import app.ui.input.ScrollListenerWrapper
import app.ui.theme.dpToPx
import app.ui.theme.getDimensionPixels
import app.tracking.AnalyticsTracker
import app.core.custompage.CustomPageListener
import app.config.AppConfig
import support.rx.ErrorReporter

import java.math.BigDecimal

class HotSaleRankingFragment : PullToRefreshFragmentV3(), CustomPageListener {
    private var rootView: View? = null
    private val floatingToolbox: FloatingToolbox?
        get() = rootView?.findViewById(R.id.hot_sale_floating_toolbox)

    // These lookups run against the current rootView on each access, so they must not be touched
    // before onCreateView assigns it.
    private val recyclerView: RecyclerView
        get() = rootView?.findViewById(R.id.hot_sale_ranking_recyclerview) as RecyclerView

    private val adapter: HotSaleRankingAdapter by lazy {
        HotSaleRankingAdapter()
    }

    private val categoryId = -1

    private val emptyView: TorlanixEmptyView
        get() = rootView?.findViewById(R.id.hot_sale_empty_img) as TorlanixEmptyView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The ranking layout is inflated into the swipe layout with attachToRoot true, so that
        // call returns the swipe layout itself. rootView is therefore the outer container that
        // every getter searches.
        swipeRefreshLayout = inflater.inflate(app.refresh.R.layout.swipe_refresh_widget, container, false) as SwipeRefreshLayout
        val view = inflater.inflate(R.layout.hotsale_ranking_period_layout, swipeRefreshLayout, true)
        rootView = view

        (view as? NySwipeRefreshLayout)?.setScrollableChild(recyclerView)

        setupRefreshLayout()

        recyclerView.layoutManager = GridLayoutManager(activity, 1)
        recyclerView.adapter = adapter
        recyclerView.setOnScrollListener(ScrollListenerWrapper())

        // No parent fragment means the screen stands alone, so it sets its own title and uses a
        // fixed 11dp spacing. When nested, the spacing comes from the shop home top margin
        // dimension.
        if (parentFragment == null) {
            setActionBarTitle(R.string.ranking_mall_home_title)
            val spacing = resources.run {
                11f.dpToPx(displayMetrics)
            }
            recyclerView.addItemDecoration(HotSaleItemDecoration(spacing))
        } else {
            val spacing = getDimensionPixels(R.dimen.shop_home_top_margin)
            recyclerView.addItemDecoration(HotSaleItemDecoration(spacing))
        }

        loadRanking(false)
        return rootView
    }

    override fun onRefresh() {
        loadRanking(true)
    }

    override fun onResume() {
        super.onResume()

        // The analytics view log here and the screen name in onStart are sent only when the
        // fragment stands alone.
        if (parentFragment == null) {
            AnalyticsTracker.getInstance().logView(getString(R.string.fa_hot_sale_ranking), null, null, false)
        }
    }

    override fun hideFloatingToolbox() {
        floatingToolbox?.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        if (parentFragment == null) {
            sendGaScreenName(getString(R.string.ga_shop_hot_sale_ranking))
        }
    }

    private fun loadRanking(isRefreshRequest: Boolean) {
        addDisposable(
            TorlaNixApiClient.queryGraphQL(
                HotSaleRankingListQuery(
                    AppConfig.instance.versionCode,
                    categoryId,
                    "weekly",
                )
            ).map(HotSaleRankingMapper).subscribeWith(ErrorReporter.createSubscriber {
                // Only onRefresh passes true, so only pull-to-refresh loads stop the refresh
                // indicator.
                if (isRefreshRequest) {
                    stopRefreshing()
                }
                // A missing list already arrives as an empty one from the mapper. The empty image
                // is centred when standalone or placed 100 from the top when nested, and
                // submitList is not called, so the adapter keeps its previous items.
                if (it.isNullOrEmpty()) {
                    if (parentFragment == null) {
                        emptyView.setCenterGravity()
                    } else {
                        emptyView.setMarginTopWithGravityTop(100)
                    }
                    emptyView.setEmptyImage(app.R.drawable.bg_null_ranking)
                    emptyView.visibility = View.VISIBLE
                } else {
                    emptyView.visibility = View.GONE
                    adapter.submitList(it.map { data ->
                        ProductCardEntity(
                            data.hotSaleId ?: 0,
                            data.hotSaleName ?: "",
                            emptyList(),
                            if (data.imgPath.isNullOrBlank()) "" else "https:" +
                                    data.imgPath,
                            data.price ?: BigDecimal.ZERO,
                            data.suggestPrice ?: BigDecimal.ZERO,
                            false,
                            false,
                            true,
                            true,
                        )
                    })
                }
            })
        )
    }
}
