/*
 * Builds the coupon detail screen: it reads the coupon id, slave id and source from the fragment
 * arguments, assembles a view and a presenter from the shared coupon component plus those values,
 * and returns the view as the fragment's content. The presenter is built from the same view
 * provider and is then set on the view, together with the activity and this fragment as action bar
 * controller. The detail is refreshed on every resume, so onCreateView must run before onResume.
 */
package com.torlanix.module.coupon.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;

import app.main.inject.InjectChecks;
import app.core.modules.coupon.ComponentHolder;
import app.main.module.coupon.data.CouponDataSource;
import app.main.module.coupon.data.CouponHelper;
import app.main.module.coupon.data.CouponVerifierFactory;
import app.main.module.coupon.data.DomainProvider;
import app.core.modules.coupon.di.CouponComponent;
import coupon.detail.CouponDetailView;
import app.main.module.coupon.ui.detail.DetailModule;
import app.main.module.coupon.ui.detail.DetailPresenter;
import app.main.module.coupon.ui.detail.DetailPresenterFactory;
import app.main.module.coupon.ui.detail.DetailViewFactory;
import com.torlanix.shop.s039996.R;

import injectkit.internal.CachedProvider;
import injectkit.internal.ValueFactories;
import injectkit.internal.ValueFactory;

import providerkit.api.ObjectProvider;

public class DetailFragment extends RetrofitActionBarFragment {

	public String source;
	public long couponId;
	public long slaveId;

	public DetailPresenter presenter;

	public CouponDetailView couponDetailView;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Missing keys give 0 for both ids and null for the source, because those are the Bundle
		// getters' defaults.
		couponId = getArguments().getLong("coupon_id");
		slaveId = getArguments().getLong("slave_id");
		source = getArguments().getString("from");
		CouponComponent component = (CouponComponent) ComponentHolder.getInstance().component;
		FragmentActivity activity = getActivity();
		// The primitive ids are boxed here so they can feed value factories; a value boxed from a
		// long cannot be null.
		Long couponIdValue = couponId;
		InjectChecks.checkNotNull(couponIdValue);
		Long slaveIdValue = slaveId;
		InjectChecks.checkNotNull(slaveIdValue);
		String sourceValue = source;
		InjectChecks.checkRequirement(activity, Activity.class);
		InjectChecks.checkRequirement(couponIdValue, Long.class);
		InjectChecks.checkRequirement(slaveIdValue, Long.class);
		InjectChecks.checkRequirement(sourceValue, String.class);
		// Wires the detail view and presenter by hand
		DetailModule module = new DetailModule();
		ValueFactory activityFactory = ValueFactories.create(activity);
		ValueFactory sourceFactory = ValueFactories.create(sourceValue);
		ObjectProvider<CouponHelper> couponHelperProvider = component.couponHelperProvider;
		// The view depends on the activity, the shared coupon helper and the source string.
		ObjectProvider viewProvider = CachedProvider.provider(new DetailViewFactory(module, activityFactory, couponHelperProvider, sourceFactory));
		ValueFactory couponIdFactory = ValueFactories.create(couponIdValue);
		ValueFactory slaveIdFactory = ValueFactories.create(slaveIdValue);
		ObjectProvider<String> domainNameProvider = component.domainNameProvider;
		DomainProvider domainProvider = new DomainProvider(domainNameProvider);
		// The verifier combines the data source, session, domain, shop id and options providers
		// from the shared component.
		CouponVerifierFactory verifierFactory = CouponVerifierFactory.create(component.dataSourceProvider, component.sessionProvider, domainProvider, component.shopIdProvider, component.optionsProvider);
		ObjectProvider<Context> contextProvider = component.contextProvider;
		ObjectProvider<CouponDataSource> dataSourceProvider = component.dataSourceProvider;
		// The presenter takes the view provider along with both ids, the source and the verifier
		// factory, so view and presenter are tied together through that provider.
		ObjectProvider presenterProvider = CachedProvider.provider(new DetailPresenterFactory(module, viewProvider, contextProvider, dataSourceProvider, couponIdFactory, slaveIdFactory, sourceFactory, verifierFactory));
		couponDetailView = (CouponDetailView) viewProvider.get();
		DetailPresenter detailPresenter = presenter = (DetailPresenter) presenterProvider.get();
		// Before it is shown, the view needs the presenter, the host activity and this fragment as
		// its action bar controller.
		couponDetailView.setPresenter(detailPresenter);
		couponDetailView.setActivity(getActivity());
		couponDetailView.setActionBarController(this);
		CouponDetailView detailView = couponDetailView;
		// The screen hit fires once per view creation and uses a screen name read from string
		// resources.
		detailView.couponAnalytics.sendScreen(detailView.getContext().getString(R.string.ga_ecoupon_detail));
		return couponDetailView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the detail each time the fragment resumes, including the first resume after
		// creation.
		couponDetailView.onDetailRefresh();
	}
}
