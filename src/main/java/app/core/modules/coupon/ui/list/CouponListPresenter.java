/*
 * Drives one coupon list. loadCoupons shows the spinner and requests the member's coupons of the
 * view's category. On success it fills the list; on failure it hides the spinner and hands a
 * failure message to the parent page. The subscription joins the shared CompositeDisposable, so
 * disposing that disposable also ends a pending load. The view's type comes from setupAdapter and
 * must be set before loadCoupons, since it chooses the category.
 */
package app.core.modules.coupon.ui.list;

import com.torlanix.retrofit.apiservice.ECouponService;

import app.core.base.rx.CompositeDisposableHelper;
import app.core.modules.coupon.data.CouponManager;
import app.core.modules.coupon.ui.my.MyCouponView;
import app.coupon.model.Coupon;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads the member's coupons of the list's category into the list; taps and failures go to the
 * parent page, which must be set before loading.
 */
public class CouponListPresenter {

    public final CouponListView view;
    public final CompositeDisposableHelper disposableHelper;
    public final CompositeDisposable compositeDisposable;
    public final CouponManager couponManager;
    public MyCouponView parentView;

    public CouponListPresenter(ECouponService repository, CouponListView view, CompositeDisposableHelper disposableHelper,
                               CompositeDisposable compositeDisposable, CouponManager couponManager) {
        this.view = view;
        this.disposableHelper = disposableHelper;
        this.compositeDisposable = compositeDisposable;
        this.couponManager = couponManager;
    }

    public void loadCoupons() {
        view.showLoading(true);
        // Results arrive on the main thread because CouponManager observes there, so the view is
        // updated directly in both callbacks.
        compositeDisposable.add(couponManager.loadMemberCoupons(view.type).subscribe(coupons -> {
            view.showLoading(false);
            view.showCoupons(coupons);
        }, error -> {
            view.showLoading(false);
            // The spinner is hidden before the message is shown, so a failed load leaves no
            // spinner behind.
            parentView.showMessage(view.getContext().getString(app.core.modules.coupon.R.string.coupon_list_load_fail));
        }));
    }

    public void onCouponClick(Coupon coupon) {
        // Taps are forwarded unchanged; this presenter does no navigation of its own.
        parentView.onCouponClick(coupon);
    }
}
