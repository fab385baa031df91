/*
 * Builds the coupon area screen, with an exchange entry above the coupon list inside a
 * pull-to-refresh layout. onCreate reads the coupon category, and onCreateView builds a per-screen
 * list component and creates my-coupon, exchange and coupon-list presenter/view pairs. The
 * my-coupon view is also linked into the coupon presenter. Each resume redeems a pending coupon
 * code, requests VIP display settings for the exchange entry and tracks the screen. Destroying the
 * view clears subscriptions and child views.
 */
package com.torlanix.module.coupon.ui.list;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3;
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.main.base.config.AppSettings;
import app.main.base.rx.CompositeDisposableHelper;
import app.main.base.ui.dialog.DialogHelper;
import app.main.inject.InjectChecks;
import app.core.modules.coupon.ComponentHolder;
import com.torlanix.shop.s039996.R;
import app.main.module.coupon.data.VerifyTracker;
import app.main.module.coupon.data.VipSettingsMapper;
import app.core.modules.coupon.di.CouponComponent;
import app.coupon.CouponCategory;
import app.main.module.coupon.ui.list.CouponAdapterView;
import app.main.module.coupon.ui.list.CouponPresenter;
import app.main.module.coupon.ui.list.LoginDialogListener;
import app.coupon.pager.exchange.ExchangeEntryLayout;
import app.coupon.pager.exchange.ExchangePresenterImpl;
import app.coupon.pager.exchange.ExchangeSettingsObserver;
import app.main.module.coupon.ui.mycoupon.MyCouponPresenter;
import app.main.module.coupon.ui.mycoupon.MyCouponView;
import app.member.account.login.LoginState;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CouponListFragment extends PullToRefreshFragmentV3 implements CouponAdapterView.Host {

	public CouponCategory couponType;
	public LinearLayout outerLayout;

	public MyCouponPresenter listPresenter;
	public ExchangePresenterImpl giftPresenter;
	public CouponPresenter couponPresenter;

	public MyCouponView listView;

	public ExchangeEntryLayout giftView;

	public CouponAdapterView couponAdapterView;

	@Override
	public void onListLoaded() {
		// Host callback that ends the refresh spinner once the list has loaded.
		stopRefreshing();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// This is read in onCreate because onCreateView passes it to the list component; a missing
		// key leaves it null.
		couponType = (CouponCategory) getArguments().getSerializable("com.torlanix.module.coupon.ui.list.coupon.type");
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// With attachToRoot true, inflate returns the swipe refresh layout, so v is that layout
		// wrapping the coupon list layout.
		View v = inflater.inflate(R.layout.fragment_coupon_list,
				swipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.swipe_refresh_widget, container, false), true);
		setActionBarTitle(R.string.coupon_area);
		outerLayout = v.findViewById(R.id.outer_linear_layout);
		CouponComponent component = (CouponComponent) ComponentHolder.getInstance().component;
		FragmentActivity activity = getActivity();
		// The list component is always built with a logged-in flag of false; the gift click below
		// checks the live login state instead.
		Boolean loggedIn = Boolean.FALSE;
		InjectChecks.checkNotNull(loggedIn);

		CompositeDisposableHelper disposableHelper = new CompositeDisposableHelper();
		CompositeDisposable disposable = new CompositeDisposable();
		CouponCategory category = couponType;
		InjectChecks.checkRequirement(activity, Activity.class);
		InjectChecks.checkRequirement(loggedIn, Boolean.class);
		InjectChecks.checkRequirement(disposableHelper, CompositeDisposableHelper.class);
		InjectChecks.checkRequirement(disposable, CompositeDisposable.class);
		InjectChecks.checkRequirement(this, CouponAdapterView.Host.class);
		InjectChecks.checkRequirement(category, CouponCategory.class);

		// The inner component bundles these per-screen values and exposes the view providers and
		// the verifier used below.
		CouponComponent.CouponListComponent listComponent = component.new CouponListComponent(activity, loggedIn, disposableHelper, disposable, this, category);
		listView = listComponent.myCouponViewProvider.get();
		listPresenter = new MyCouponPresenter(component.dataSourceProvider.get(), listComponent.myCouponViewProvider.get(), listComponent.activity, listComponent.isLoggedIn, component.settingsProvider.get(), listComponent.couponVerifier());
		giftView = listComponent.exchangeViewProvider.get();
		giftPresenter = new ExchangePresenterImpl(listComponent.exchangeViewProvider.get(), listComponent.disposableHelper, listComponent.couponVerifier(), listComponent.category);
		couponAdapterView = listComponent.adapterViewProvider.get();
		// The coupon presenter also gets the component's coupon config and settings, and it shares
		// the list component's disposable helper and composite disposable.
		couponPresenter = new CouponPresenter(component.contextProvider.get(), component.dataSourceProvider.get(), listComponent.adapterViewProvider.get(), listComponent.compositeDisposable, component.couponConfig, component.settingsProvider.get(), listComponent.disposableHelper,
				listComponent.couponVerifier());
		VerifyTracker verifyTracker = component.verifyTrackerProvider.get();

		listView.setPresenter(listPresenter);
		couponPresenter.myCouponView = listView;
		giftView.setPresenter(giftPresenter);
		// Index 0 places the exchange entry above the coupon list view, which is added further
		// down.
		outerLayout.addView(giftView, 0);
		couponAdapterView.setPresenter(couponPresenter);
		// Login is checked on every gift click: a logged-in user claims the item right away, and
		// anyone else sees a login dialog whose listener keeps this fragment and the item.
		couponAdapterView.setAdapterOnGiftClickListener(item -> {
			if (LoginState.isLoggedIn()) {
				couponPresenter.onGiftClick(item);
			} else {
				DialogHelper.showNoCancelDialog(getContext(), getContext().getString(R.string.coupon_take_login_dialog_message), new LoginDialogListener(this, item));
			}
		});
		outerLayout.addView(couponAdapterView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		this.setupRefreshLayout();
		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the coupon presenter's subscriptions and detaches the exchange and list views
		// from the outer layout.
		couponPresenter.compositeDisposable.clear();
		outerLayout.removeAllViews();
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh is routed only to the coupon presenter.
		couponPresenter.loadCoupons(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		MyCouponPresenter myCouponPresenter = this.listPresenter;
		// Uses a pending coupon code once when logged in, then removes it
		if (!"".equalsIgnoreCase(myCouponPresenter.preferences.sharedPreferences.getString("com.torlanix.module.coupon.pending_code_coupon_code", ""))) {
			if (LoginState.isLoggedIn()) {
				myCouponPresenter.takeCouponByCode(myCouponPresenter.preferences.sharedPreferences.getString("com.torlanix.module.coupon.pending_code_coupon_code", ""));
			}
			SharedPreferences.Editor editor = myCouponPresenter.preferences.sharedPreferences.edit();
			editor.remove("com.torlanix.module.coupon.pending_code_coupon_code");
			editor.apply();
		}
		ExchangePresenterImpl exchangePresenter = this.giftPresenter;
		// The shop id comes from the current app settings, not from the shared component used in
		// onCreateView.
		int shopId = AppSettings.current.getShopId();
		app.core.base.rx.CompositeDisposableHelper disposableHelper = exchangePresenter.getMCompositeDisposableHelper();
		// If the settings stream completes with no item, single emits a default
		// VIPMemberDisplaySettingsData instead, so the observer gets either a value or an error.
		Single single = TorlaNixApiClient.getVipMemberDisplaySettings(shopId).map(VipSettingsMapper.INSTANCE).single(new VIPMemberDisplaySettingsData());
		Disposable disposable = (Disposable) single.subscribeWith(new ExchangeSettingsObserver(exchangePresenter));
		// The subscription is added to the exchange presenter's helper, so each resume adds one
		// more request tracked there.
		disposableHelper.compositeDisposable.add(disposable);
		CouponAdapterView adapterView = this.couponAdapterView;
		// Only the e-coupon category sends a screen hit here.
		if (adapterView.couponListView.getType() == CouponCategory.ECOUPON) {
			adapterView.gaTracker.trackScreen(adapterView.getContext().getString(R.string.ga_shop_ecoupon_list));
		} else {
			adapterView.couponListView.getType();
			CouponCategory giftCoupon = CouponCategory.GIFT_COUPON;
		}
		// Resume is forwarded to the list view after the tracking step.
		adapterView.couponListView.onResume();
	}
}
