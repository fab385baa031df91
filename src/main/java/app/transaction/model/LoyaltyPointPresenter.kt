/*
 * Drives the loyalty point screen. It loads the balance, one transaction request and the
 * link-enable flag together, fills the view from the result, and shows or hides the e-coupon
 * exchange button from the VIP display settings. Every callback casts view to
 * LoyaltyPointViewImpl, so any other LoyaltyPointView implementation fails with a
 * ClassCastException. Each subscription is added to the shared CompositeDisposableHelper.
 * transactionTotalCount is written on each successful load and read by TransactionPageObserver
 * when more transactions are appended.
 */
package app.transaction.model

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.ApiClientManager
import com.torlanix.shop.s039996.R
import app.config.AppConfig
import app.shop.base.rx.CompositeDisposableHelper
import app.ui.input.ScrollListenerWrapper
import app.util2.PriceFormats
import app.support.rx.ext.applyFlowableTransform
import com.torlanix.base.api.TorlaNixApiClientV2
import com.torlanix.base.views.toolbartab.SlidingTabLayout
import com.torlanix.data.model.brivanor.TotalBalancePointData
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import io.reactivex.observers.DisposableSingleObserver
import java.math.BigDecimal

class LoyaltyPointPresenter(
    @JvmField val repository: LoyaltyPointRepository,
    var view: LoyaltyPointView,
    @JvmField val compositeDisposableHelper: CompositeDisposableHelper,
) : LoyaltyPointContract {

    /**
     * Holds the total count from the last successful load and stays 0 until one succeeds.
     * TransactionPageObserver passes it to the view along with each appended batch.
     */
    @JvmField var transactionTotalCount: Int = 0

    /**
     * Whether the tab pages, adapters and pager have been built.
     */
    private var pagesBuilt: Boolean = false

    /**
     * The button ends up in one of two states: visible only when the settings say so, hidden on a
     * false flag or on any error.
     */
    override fun refreshExchangeECouponVisibility(campaignGroupId: Int) {
        // single supplies an empty VIPMemberDisplaySettingsData if the stream completes without an
        // item, and errors if it emits more than one. A return code other than API0001 makes
        // VipDisplaySettingsMapper throw, and a null data field is rejected by RxJava's map. Both
        // cases reach onError.
        val disposable = TorlaNixApiClient.getVipMemberDisplaySettings(
            campaignGroupId
        )
            .map(VipDisplaySettingsMapper)
            .single(VIPMemberDisplaySettingsData())
            .subscribeWith(
                object : DisposableSingleObserver<VIPMemberDisplaySettingsData>() {
                    override fun onSuccess(vipMemberDisplaySettingsData: VIPMemberDisplaySettingsData) {
                        // The visibility follows the flag on every call, so a later refresh can
                        // hide a button shown earlier.
                        if (vipMemberDisplaySettingsData.IsShowPointExchangeECoupon) {
                            (view as LoyaltyPointViewImpl).exchangeECouponButton.visibility =
                                View.VISIBLE
                        } else {
                            (view as LoyaltyPointViewImpl).exchangeECouponButton.visibility =
                                View.GONE
                        }
                    }

                    // Any failure, whether network, return code or null data, hides the button
                    // rather than keeping its previous state.
                    override fun onError(e: Throwable) {
                        (view as LoyaltyPointViewImpl).exchangeECouponButton.visibility = View.GONE
                    }
                })
        // Adding the disposable to the shared composite lets the request be disposed together with
        // the others.
        compositeDisposableHelper.apply {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * With isRefresh false, the tab pages, adapters and pager are built; with isRefresh true, only
     * their data is replaced, unless no load with data has built them yet.
     */
    override fun loadLoyaltyPoints(isRefresh: Boolean) {
        (view as LoyaltyPointViewImpl).loadingView.translationZ = 10f
        (view as LoyaltyPointViewImpl).loadingView.visibility = View.VISIBLE
        // combineLatest calls BalancePointCombiner once each of the three requests has emitted.
        // The transaction request is called with 0 and 20.
        val disposable =
            Flowable.combineLatest(
                TorlaNixApiClient.instance.webApiService.getLoyaltyPoints(AppConfig.instance.versionCode)
                    .applyFlowableTransform(),
                TorlaNixApiClient.instance.webApiService.getTransaction(
                    AppConfig.instance.versionCode,
                    0,
                    20
                ).applyFlowableTransform(),
                TorlaNixApiClientV2.webApiService.getIsTransactionLinkEnable(
                    AppConfig.instance.versionCode
                ).applyFlowableTransform(), BalancePointCombiner(repository))
                .single(
                    LoyaltyPointBundle(
                        TotalBalancePointData(),
                        ArrayList<TransactionInfoWrapper>(),
                        0
                    )
                )
                .subscribeWith(object : DisposableSingleObserver<LoyaltyPointBundle>() {
                    // The loading indicator is dismissed first, so it goes away on every
                    // successful outcome below, including the empty-page ones.
                    override fun onSuccess(loyaltyPointBundle: LoyaltyPointBundle) {
                        (view as LoyaltyPointViewImpl).dismissLoading()
                        // This is saved for later appends through TransactionPageObserver, which
                        // read it from this presenter.
                        transactionTotalCount = loyaltyPointBundle.transactionCount
                        (view as LoyaltyPointViewImpl).totalPointsText.text = PriceFormats.formatPrice(
                            loyaltyPointBundle.totalBalancePointData.getTotalBalancePoint()
                        )
                        // The expiring row is filled only when an earliest-expiring entry exists
                        // and its balance is not equal to BigDecimal.ZERO. Otherwise zero points
                        // and a null date are shown.
                        val loyaltyPoint =
                            loyaltyPointBundle.totalBalancePointData.getEarliestExpirationPoint()
                        if (loyaltyPoint != null && BigDecimal.ZERO != loyaltyPoint.getBalancePoint()) {
                            (view as LoyaltyPointViewImpl).setExpireDate(loyaltyPoint.getExpireDate())
                            (view as LoyaltyPointViewImpl).setExpiringPoints(loyaltyPoint.getBalancePoint())
                        } else {
                            (view as LoyaltyPointViewImpl).setExpiringPoints(BigDecimal.ZERO)
                            (view as LoyaltyPointViewImpl).setExpireDate(null)
                        }
                        // There are three outcomes. If the tab bar is disabled, the empty page is
                        // shown with false. If it is enabled and there are any valid points or
                        // transactions, the pages are filled. If it is enabled but both lists are
                        // empty, the empty page is shown with true.
                        if (!loyaltyPointBundle.totalBalancePointData.isPointHistoryTabBarEnabled()) {
                            (view as LoyaltyPointViewImpl).showEmptyPage(false)
                        } else if (!loyaltyPointBundle.totalBalancePointData.getPointList()
                                .isEmpty() || !loyaltyPointBundle.transactionList.isEmpty()
                        ) {
                            // The pages are built only on the first load that has data; rebuilding
                            // them on a refresh would replace the adapters and pager set up then.
                            if (!isRefresh || !pagesBuilt) {
                                // The flag is set before building, so a later refresh only
                                // replaces the data passed to setTransactions and setValidPoints.
                                pagesBuilt = true
                                (view as LoyaltyPointViewImpl).transactionTabContainer.visibility =
                                    View.VISIBLE
                                // A new pager adapter is created on each build. It is attached to
                                // the ViewPager further down, after both pages are added.
                                val adapter =
                                    LoyaltyPointPagerAdapter()
                                (view as LoyaltyPointViewImpl).transactionListPage =
                                    TransactionListPage(
                                        view as LoyaltyPointViewImpl,
                                        (view as LoyaltyPointViewImpl).rootView.context
                                    )
                                // Each page has its own empty view and wording: the transaction
                                // page here, the valid point page further down.
                                var emptyView =
                                    (view as LoyaltyPointViewImpl).transactionListPage.getEmptyView()
                                emptyView.setEmptyWording(
                                    (view as LoyaltyPointViewImpl).rootView.resources.getString(
                                        R.string.member_loyalty_point_transaction_empty
                                    )
                                )
                                (view as LoyaltyPointViewImpl).transactionRecyclerView =
                                    (view as LoyaltyPointViewImpl).transactionListPage.getRecyclerView()
                                (view as LoyaltyPointViewImpl).transactionAdapter =
                                    TransactionListAdapter()
                                (view as LoyaltyPointViewImpl).transactionAdapter.clickListener =
                                    TransactionClickListener((view as LoyaltyPointViewImpl))
                                (view as LoyaltyPointViewImpl).transactionRecyclerView.layoutManager =
                                    LinearLayoutManager(
                                        (view as LoyaltyPointViewImpl).rootView.context,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                (view as LoyaltyPointViewImpl).transactionRecyclerView.addItemDecoration(
                                    LoyaltyPointItemDecoration()
                                )
                                (view as LoyaltyPointViewImpl).transactionRecyclerView.adapter =
                                    (view as LoyaltyPointViewImpl).transactionAdapter
                                (view as LoyaltyPointViewImpl).transactionRecyclerView.setOnScrollListener(
                                    ScrollListenerWrapper((view as LoyaltyPointViewImpl).endlessScroll)
                                )
                                (view as LoyaltyPointViewImpl).validPointPage = ValidPointPage(
                                    view as LoyaltyPointViewImpl,
                                    (view as LoyaltyPointViewImpl).rootView.context
                                )
                                // The same local is reused for the valid point page's empty view.
                                emptyView =
                                    (view as LoyaltyPointViewImpl).validPointPage.getEmptyView()
                                emptyView.setEmptyWording(
                                    (view as LoyaltyPointViewImpl).rootView.resources.getString(
                                        R.string.member_loyalty_point_valid_point_empty
                                    )
                                )
                                (view as LoyaltyPointViewImpl).validPointRecyclerView =
                                    (view as LoyaltyPointViewImpl).validPointPage.getRecyclerView()
                                (view as LoyaltyPointViewImpl).validPointAdapter =
                                    ValidPointAdapter()
                                (view as LoyaltyPointViewImpl).validPointRecyclerView.layoutManager =
                                    LinearLayoutManager(
                                        (view as LoyaltyPointViewImpl).rootView.context,
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                (view as LoyaltyPointViewImpl).validPointRecyclerView.addItemDecoration(
                                    LoyaltyPointItemDecoration()
                                )
                                (view as LoyaltyPointViewImpl).validPointRecyclerView.adapter =
                                    (view as LoyaltyPointViewImpl).validPointAdapter
                                // The order of the pages sets the order of the tabs: index 0 is
                                // the transaction list and index 1 the valid points. This matches
                                // the getTabView(0) and getTabView(1) labels below.
                                adapter.pages.add((view as LoyaltyPointViewImpl).transactionListPage)
                                adapter.notifyDataSetChanged()
                                adapter.pages.add((view as LoyaltyPointViewImpl).validPointPage)
                                adapter.notifyDataSetChanged()
                                val viewPager: ViewPager =
                                    (view as LoyaltyPointViewImpl).rootView.findViewById(R.id.member_loyalty_point_viewpager)
                                // The adapter already holds both pages when it is attached, so the
                                // pager sees both.
                                viewPager.adapter = adapter
                                val slidingTabLayout: SlidingTabLayout =
                                    (view as LoyaltyPointViewImpl).rootView.findViewById(
                                        R.id.member_loyalty_point_tabs
                                    )
                                // The tab layout is linked only after the pager has its adapter.
                                // The tab views at indexes 0 and 1 are read right after this call.
                                slidingTabLayout.setViewPager(viewPager)
                                val transaction: View = slidingTabLayout.getTabView(0)
                                // The content descriptions come from the application context, not
                                // from the view's context.
                                transaction.contentDescription = ApiClientManager.appContext.getString(
                                    R.string.content_des_loyalty_point_record_tab
                                )
                                val valid: View = slidingTabLayout.getTabView(1)
                                valid.contentDescription = ApiClientManager.appContext.getString(
                                    R.string.content_des_loyalty_point_available_tab
                                )
                            }
                            (view as LoyaltyPointViewImpl).setTransactions(
                                loyaltyPointBundle.transactionList,
                                transactionTotalCount
                            )
                            (view as LoyaltyPointViewImpl).setValidPoints(
                                loyaltyPointBundle.totalBalancePointData.getPointList()
                            )
                        } else {
                            (view as LoyaltyPointViewImpl).showEmptyPage(true)
                        }
                        (view as LoyaltyPointViewImpl).loadingView.visibility = View.GONE
                    }

                    // Network errors and the ApiErrorException thrown by the combiner both end
                    // here. Pages and data built earlier are left as they were.
                    override fun onError(e: Throwable) {
                        (view as LoyaltyPointViewImpl).dismissLoading()
                        (view as LoyaltyPointViewImpl).showErrorMessage(
                            R.string.member_loyalty_point_dialog_error
                        )
                        (view as LoyaltyPointViewImpl).loadingView.visibility = View.GONE
                    }
                })
        // The disposable is kept in the shared composite, like the settings request above.
        compositeDisposableHelper.apply {
            compositeDisposable.add(disposable)
        }
    }

}
