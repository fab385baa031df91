/*
 * Drives the coupon detail screen through refresh. It optionally loads the member's point balance,
 * then the coupon, then marks the coupon used when the history has a matching in-use entry, and
 * hands the result to the view. pointBalance, set during refresh, is what getPointBalance and
 * canExchangePoints read. Every subscription goes into one CompositeDisposable. A successful
 * exchange calls refresh again so the screen shows the new state.
 */
package app.main.module.coupon.ui.detail;

import android.content.Context;
import android.widget.Toast;

import java.math.BigDecimal;

import app.coupon.model.Coupon;
import app.coupon.nav.args.AppRoutes;
import app.coupon.verify.ExchangeWay;
import app.main.module.coupon.data.CouponDataSource;
import app.main.module.coupon.data.CouponVerifier;
import app.member.account.login.LoginState;
import coupon.detail.CouponDetailPresenter;
import coupon.detail.CouponDetailView;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads one coupon (the member's copy when a slave id is given) with whether the member has used
 * it and the member's points, shows it, and uses or exchanges it.
 */
public class DetailPresenter implements CouponDetailPresenter {

    public final CouponDetailView view;
    public final Context context;
    public final CouponDataSource dataSource;
    public final long couponId;
    public final long slaveId;
    public final String source;
    public final CouponVerifier verifier;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until a logged-in refresh loads points; because a failed points load is swallowed, it
     * leaves the last value in place.
     */
    private BigDecimal pointBalance;

    public DetailPresenter(CouponDetailView view, Context context, CouponDataSource dataSource, long couponId, long slaveId,
                           String source, CouponVerifier verifier) {
        this.view = view;
        this.context = context;
        this.dataSource = dataSource;
        this.couponId = couponId;
        this.slaveId = slaveId;
        this.source = source;
        this.verifier = verifier;
    }

    @Override
    public void refresh() {
        // The spinner replaces the content only on the first load; later refreshes keep the shown
        // coupon on screen while reloading.
        if (view.coupon == null) {
            view.showOnlyChild(view.progressView);
        }
        // a member's points first, since the exchange state of the coupon shows by them
        Completable points = LoginState.isLoggedIn()
                ? dataSource.loadPoints(verifier.shopId).doOnNext(balance -> pointBalance = balance).ignoreElements().onErrorComplete()
                : Completable.complete();
        // andThen starts the coupon load only after the points step completes, so the balance is
        // set before the view gets the coupon; onErrorComplete keeps a points failure from failing
        // the chain.
        disposables.add(points.andThen(dataSource.loadCoupon(couponId, slaveId))
                .flatMap(coupon -> verifier.loadHistory().map(history -> {
                    for (com.torlanix.data.model.ecoupon.ECouponUsingListData used : history) {
                        // Only a member's copy (slaveId above zero) can match: with slave id 42
                        // and a history entry of id 42 whose IsUsing is true, the coupon becomes
                        // USED; entries with other ids, or not in use, change nothing.
                        if (coupon.slaveId > 0 && used.ECouponSlaveId == coupon.slaveId && used.IsUsing) {
                            coupon.status = Coupon.Status.USED;
                            coupon.isUsed = true;
                        }
                    }
                    return coupon;
                }))
                .subscribe(view::setCoupon, error -> view.showOnlyChild(view.errorView)));
    }

    @Override
    public void requestUse(Coupon coupon) {
        AppRoutes.routeCouponOfflineUse(coupon.couponId, coupon.slaveId, source, coupon.type).navigate(context, null);
    }

    @Override
    public BigDecimal getPointBalance() {
        return pointBalance;
    }

    @Override
    public boolean canExchangePoints() {
        // True when the balance covers the coupon's points price: a balance of 120 against 100
        // points gives compareTo 1 and returns true, 80 returns false, and no loaded balance
        // returns false.
        return pointBalance != null && pointBalance.compareTo(BigDecimal.valueOf(view.coupon.exchangePoints)) >= 0;
    }

    @Override
    public void exchangePoints(Coupon coupon) {
        // A points exchange always uses the All mode.
        exchangeCoupon(coupon, ExchangeWay.Mode.All);
    }

    @Override
    public void exchangeCoupon(Coupon coupon, ExchangeWay.Mode mode) {
        disposables.add(dataSource.exchangePointCoupon(verifier.shopId, coupon.couponId, mode).subscribe(result -> {
            // Only return code API0001 refreshes the screen; any other result shows its message in
            // a long toast, where String.valueOf turns a null message into the text null.
            if ("API0001".equals(result.getReturnCode())) {
                refresh();
            } else {
                Toast.makeText(context, String.valueOf(result.getMessage()), Toast.LENGTH_LONG).show();
            }
        }, error -> Toast.makeText(context, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show()));
    }
}
