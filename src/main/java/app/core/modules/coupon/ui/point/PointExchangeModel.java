/*
 * Wraps the coupon manager's three point-exchange calls in callback form for the presenter. Each
 * call subscribes at once and registers its subscription with the shared
 * CompositeDisposableHelper, which ties the request's lifetime to that helper. Results and errors
 * come back through the two Consumers passed in.
 */
package app.core.modules.coupon.ui.point;

import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode;
import com.torlanix.data.model.ecoupon.ExchangePointCouponReturnCode;

import java.util.List;

import app.core.base.rx.CompositeDisposableHelper;
import app.core.modules.coupon.data.CouponManager;
import app.coupon.model.Coupon;
import app.coupon.verify.ExchangeWay;
import io.reactivex.functions.Consumer;

/**
 * Runs the point-exchange requests for one screen; each subscription is kept in the screen's
 * disposables, so leaving the screen drops pending results.
 */
public class PointExchangeModel {

    private final CouponManager couponManager;
    private final CompositeDisposableHelper disposables;

    public PointExchangeModel(CouponManager couponManager, CompositeDisposableHelper disposables) {
        this.couponManager = couponManager;
        this.disposables = disposables;
    }

    public void loadPoints(Consumer<TotalBalancePointReturnCode> onResult, Consumer<Throwable> onError) {
        // The disposable is kept only in disposables, so nothing here cancels one request on its
        // own.
        disposables.add(couponManager.loadPoints().subscribe(onResult, onError));
    }

    /** The coupons that points buy, as coupons in the point-exchange state. */
    public void loadCoupons(Consumer<List<Coupon>> onResult, Consumer<Throwable> onError) {
        // toCoupons receives the raw list together with the POINT_EXCHANGE status, and onResult
        // gets its output instead of the raw list.
        disposables.add(couponManager.loadExchangeCoupons()
                .map(list -> CouponManager.toCoupons(list, Coupon.Status.POINT_EXCHANGE))
                .subscribe(onResult, onError));
    }

    public void exchange(Coupon coupon, ExchangeWay.Mode mode,
                         Consumer<ExchangePointCouponReturnCode> onResult, Consumer<Throwable> onError) {
        disposables.add(couponManager.exchange(coupon, mode).subscribe(onResult, onError));
    }
}
