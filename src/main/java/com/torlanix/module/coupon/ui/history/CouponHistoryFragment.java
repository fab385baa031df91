/*
 * Shows the coupon history inside a pull-to-refresh layout. onCreateView builds the history view
 * with this fragment as its host and creates a presenter with a coupon verifier made from the
 * shared coupon component. It then attaches an activity-scoped view model and starts the first
 * load. Pull-to-refresh calls load again, and onHistoryLoaded stops the spinner. Subscriptions
 * collected in the fragment's disposable helper are cleared on every stop.
 */
package com.torlanix.module.coupon.ui.history;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3;

import app.main.base.rx.CompositeDisposableHelper;
import app.main.inject.InjectChecks;
import app.core.modules.coupon.ComponentHolder;
import com.torlanix.shop.s039996.R;
import app.main.module.coupon.data.CouponVerifier;
import app.main.module.coupon.data.DomainValueProvider;
import app.core.modules.coupon.di.CouponComponent;
import app.main.module.coupon.ui.history.CouponHistoryPresenter;
import app.main.module.coupon.ui.history.CouponHistoryView;
import app.main.module.coupon.ui.history.CouponHistoryViewFactory;
import app.main.module.coupon.ui.history.HistoryContractView;
import app.coupon.main.CouponMainViewModel;
import app.tracking.AnalyticsTracker;

import injectkit.internal.CachedProvider;
import injectkit.internal.ValueFactories;
import injectkit.internal.ValueFactory;

import providerkit.api.ObjectProvider;

public class CouponHistoryFragment extends PullToRefreshFragmentV3 implements CouponHistoryView.Host {

	public CouponHistoryView historyView;
	public CouponHistoryPresenter presenter;
	public CompositeDisposableHelper disposables = new CompositeDisposableHelper();

	@Override
	public void onHistoryLoaded() {
		// Host callback that ends the refresh spinner once the history has loaded.
		stopRefreshing();
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// With attachToRoot true, inflate returns the root, so v is the swipe refresh layout
		// itself, with the history layout as its child.
		View v = inflater.inflate(R.layout.coupon_history,
				swipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.swipe_refresh_widget, container, false), true);
		CouponComponent component = (CouponComponent) ComponentHolder.getInstance().component;
		FragmentActivity activity = getActivity();
		CompositeDisposableHelper disposableHelper = disposables;
		InjectChecks.checkRequirement(activity, Activity.class);
		InjectChecks.checkRequirement(disposableHelper, CompositeDisposableHelper.class);
		InjectChecks.checkRequirement(this, CouponHistoryView.Host.class);
		ValueFactory activityFactory = ValueFactories.create(activity);
		ValueFactory hostFactory = ValueFactories.create(this);
		// The view gets this fragment as its host, which is the receiver of onHistoryLoaded.
		ObjectProvider viewProvider = CachedProvider.provider(new CouponHistoryViewFactory(activityFactory, hostFactory));
		historyView = (CouponHistoryView) viewProvider.get();
		// Each component provider is resolved once here to build the verifier, and the shop id is
		// narrowed to an int.
		presenter = new CouponHistoryPresenter((HistoryContractView) viewProvider.get(), disposableHelper,
				new CouponVerifier(component.dataSourceProvider.get(), component.sessionProvider.get(), new DomainValueProvider(component.domainNameProvider.get()), component.shopIdProvider.get().intValue(), component.optionsProvider.get()));
		FrameLayout container2 = v.findViewById(R.id.coupon_history_container);
		historyView.setPresenter(presenter);
		// The view model is scoped to the activity, so other fragments of the same activity get
		// the same CouponMainViewModel instance.
		historyView.setViewModel(new ViewModelProvider(requireActivity()).get(CouponMainViewModel.class));
		container2.addView(historyView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// The first load starts as soon as the view is wired, before the refresh layout is set up.
		presenter.load();
		this.setupRefreshLayout();
		return v;
	}

	@Override
	public void onRefresh() {
		presenter.load();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Logs a screen view on every resume, not only on the first one.
		AnalyticsTracker.getInstance().logView(this.getString(R.string.fa_e_coupon_history), null, null, false);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Clearing disposes pending subscriptions but leaves the container usable, so loads
		// started after a restart are tracked again.
		disposables.compositeDisposable.clear();
	}
}
