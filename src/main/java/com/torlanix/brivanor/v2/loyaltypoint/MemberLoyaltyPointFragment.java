/*
 * Member loyalty point screen: it builds a view and presenter pair over a repository and API,
 * reloads points on each resume, and fetches more transactions when the list asks for them.
 * onCreateView links the view and presenter to each other and gives the presenter the fragment's
 * disposable helper, so onResume and onLoadMore depend on it having run first. The options menu
 * adds a question icon that opens the point rule page. Paging reads the item count from the view's
 * adapter and the total from the presenter, and each new page reaches the presenter through a page
 * observer.
 */
package com.torlanix.brivanor.v2.loyaltypoint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.lib.rx.util.RxHelper;
import app.MenuIds;
import com.torlanix.shop.s039996.R;
import app.main.base.config.provider.ApplicationProvider;
import app.config.AppConfig;
import app.ui.theme.CmsColor;
import app.ui.theme.UiUtilsKt;
import app.core.base.rx.CompositeDisposableHelper;
import app.ui.product.PromoteTelreMexView;
import app.main.member.transaction.model.LoyaltyPointApi;
import app.transaction.model.LoyaltyPointPresenter;
import app.transaction.model.LoyaltyPointRepository;
import app.main.member.transaction.model.LoyaltyPointView;
import app.transaction.model.TransactionListMapper;
import app.transaction.model.TransactionPageObserver;
import app.prompt.CoroutineUtils;
import app.tracking.AnalyticsTracker;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MemberLoyaltyPointFragment extends RetrofitActionBarFragment implements PromoteTelreMexView.CmsViewListener {

    /**
     * Created in onCreateView and null before then, which onLoadMore checks for.
     */
    public LoyaltyPointView pointView;
    /**
     * Also created in onCreateView; onResume calls it without a null check.
     */
    public LoyaltyPointPresenter presenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActionBarTitle(R.string.brivanor_loyalty_point);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The inflated menu must contain action_member_level_desc, since the result of findItem is
        // used without a null check.
        inflater.inflate(MenuIds.member_level_menu, menu);
        MenuItem descMenuItem = menu.findItem(R.id.action_member_level_desc);
        // The icon is a question glyph drawable whose color CmsColor resolves from the navigation
        // button color and the default sub theme color resource.
        descMenuItem.setIcon(UiUtilsKt.createStateDrawable(getContext(), R.string.icon_question,
                CmsColor.getInstance().resolveColor(ApplicationProvider.getInstance().getContext().getColor(R.color.btn_navi_cardqa), R.color.default_sub_theme_color)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the rule item navigates, yet every item, including ones this fragment did not add,
        // is reported as handled by returning true.
        if (item.getItemId() == R.id.action_member_level_desc) {
            CoroutineUtils.loyaltyPointRuleRequest().navigate(getContext());
        }
        return true;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.member_loyalty_point_layout, container, false);
        PromoteTelreMexView promoteTelreMexView = new PromoteTelreMexView(this);
        this.pointView = new LoyaltyPointView(rootView, this, promoteTelreMexView);
        // The presenter gets the fragment's disposable helper, so its subscriptions live in the
        // same container that onLoadMore adds to.
        this.presenter = new LoyaltyPointPresenter(new LoyaltyPointRepository(new LoyaltyPointApi()), this.pointView, this.compositeDisposableHelper);
        // The view needs the presenter back-reference; onLoadMore reads the presenter through the
        // view, not through this fragment's field.
        this.pointView.presenter = this.presenter;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().logView(getString(R.string.fa_loyalty_point_center), null, null, false);
        // Runs on every resume, so returning to the screen fetches the points again.
        presenter.loadLoyaltyPoints(false);
        // Passes the configured shop id so the presenter can refresh the e-coupon exchange entry.
        presenter.refreshExchangeECouponVisibility(AppConfig.getShopId());
    }

    @Override
    public void onLoadMore() {
        LoyaltyPointView view = this.pointView;
        if (view != null) {
            // The shown count is also the offset of the next page: with 40 items shown and a total
            // of 55, the request uses offset 40 and size 20 and gets the last 15.
            int itemCount = view.transactionAdapter.getItemCount();
            LoyaltyPointPresenter loyaltyPresenter = (LoyaltyPointPresenter) view.presenter;
            // Requests the next page only while fewer items than the total are shown
            if (itemCount < loyaltyPresenter.transactionTotalCount) {
                CompositeDisposableHelper disposableHelper = loyaltyPresenter.compositeDisposableHelper;
                LoyaltyPointRepository repository = loyaltyPresenter.repository;
                int shopId = AppConfig.getShopId();
                // Schedulers are applied before the mapping; single() emits an empty list if the
                // source completes without an item.
                Single single = RxHelper.applySchedulers(TorlaNixApiClient.instance.service.getTransaction(shopId, itemCount, 20))
                        .map(new TransactionListMapper(repository))
                        .single(new ArrayList<>());
                // The observer passes the page to the presenter; the disposable goes into the
                // presenter's container so it shares that container's lifetime.
                Disposable disposable = (Disposable) single.subscribeWith(new TransactionPageObserver(loyaltyPresenter));
                disposableHelper.compositeDisposable.add(disposable);
            }
        }
    }
}
