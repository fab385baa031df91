/*
 * Shows the member's coupons for one category. onCreate reads the category from the fragment
 * arguments and builds the screen view, its presenter, and a coupon list view with its own
 * presenter. onCreateView inflates the layout, connects each view to its presenter and adds the
 * list view to the outer layout, so onCreate must run first. Each onResume tracks the screen and
 * reloads the coupons; onStop, onDestroyView and onDestroy undo the work in the reverse order.
 */
package com.torlanix.module.coupon.ui.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;

import app.core.base.rx.CompositeDisposableHelper;
import app.core.modules.coupon.ComponentHolder;
import app.core.modules.coupon.R;
import app.core.modules.coupon.di.CouponComponent;
import app.coupon.CouponCategory;
import app.core.modules.coupon.ui.list.CouponListPresenter;
import app.core.modules.coupon.ui.list.CouponListView;
import app.coupon.main.CouponMainViewModel;
import app.core.modules.coupon.ui.my.MyCouponPresenter;
import app.core.modules.coupon.ui.my.MyCouponView;

import io.reactivex.disposables.CompositeDisposable;

public class MyCouponFragment extends RetrofitActionBarFragment {

    /**
     * Required category, read from the arguments in onCreate; it is also passed to the
     * subcomponent and to the list adapter.
     */
    public CouponCategory couponType;
    public LinearLayout outerLayout;
    /**
     * Cleared in onStop; handed to the subcomponent in onCreate.
     */
    public final CompositeDisposableHelper disposableHolder = new CompositeDisposableHelper();

    public MyCouponView view;
    public MyCouponPresenter presenter;
    public CouponListView listView;
    public CouponListPresenter listPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment was created without arguments, getArguments() returns null and this line
        // throws. A value of another type makes the cast throw.
        couponType = (CouponCategory) getArguments().getSerializable("com.torlanix.module.coupon.ui.my.coupon.type");
        CouponComponent component = (CouponComponent) ComponentHolder.getInstance().component;
        // A missing category stops creation here, before any view or presenter exists.
        if (couponType == null) {
            throw new NullPointerException();
        }
        // Builds the screen's dependencies and wires the presenters by hand.
        CouponComponent.MyCouponSubcomponent subcomponent = component.new MyCouponSubcomponent(
                this, Boolean.FALSE, disposableHolder, new CompositeDisposable(), couponType);
        view = subcomponent.myCouponViewProvider.get();
        presenter = new MyCouponPresenter(component.repositoryProvider.get(), subcomponent.myCouponViewProvider.get(),
                subcomponent.fragment, subcomponent.flag, component.trackerProvider.get(), subcomponent.couponUseCase());
        // The list presenter gets the subcomponent's disposable helper and composite disposable;
        // onDestroy clears the latter through this presenter.
        listPresenter = new CouponListPresenter(component.repositoryProvider.get(), subcomponent.couponListViewProvider.get(),
                subcomponent.disposableHelper, subcomponent.compositeDisposable, subcomponent.couponUseCase());
        listView = subcomponent.couponListViewProvider.get();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.my_coupon_layout, container, false);
        outerLayout = view.findViewById(R.id.outer_linear_layout);

        this.view.setPresenter(presenter);

        // Points the list presenter at the screen view created in onCreate.
        listPresenter.parentView = this.view;
        // A ViewModelProvider scoped to the host activity returns the same CouponMainViewModel
        // instance to every fragment of that activity.
        listView.setViewModel(new ViewModelProvider(requireActivity()).get(CouponMainViewModel.class));
        listView.setPresenter(listPresenter);
        // Runs after the presenter and view model are set, with the category read in onCreate.
        listView.setupAdapter(couponType);
        // listView is created once in onCreate but re-added on every view creation. onDestroyView
        // must detach it first, or adding a view that still has a parent throws.
        outerLayout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes the current subscriptions but leaves the container usable.
        listPresenter.compositeDisposable.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        outerLayout.removeAllViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen tracking and the coupon reload run on every resume, not only the first one.
        listView.screenTracker.trackScreen(listView.getContext().getString(app.core.modules.common.R.string.ga_my_ecoupon));
        listPresenter.loadCoupons();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the subscriptions held by the shared helper while the fragment is not visible; the
        // next onResume starts a new load.
        disposableHolder.disposables.clear();
    }
}
