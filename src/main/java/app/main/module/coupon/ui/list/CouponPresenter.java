/*
 * Runs the list screen's data calls for one CouponAdapterView. loadCoupons asks the data source
 * for the shop's coupons of the list's category and passes them to the view; onGiftClick takes a
 * coupon and reloads the list on success. Loads go into compositeDisposable and takes into
 * disposableHelper, so the two can be cleared separately. Messages about takes go to myCouponView,
 * which may be unset.
 */
package app.main.module.coupon.ui.list;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import app.config.AppConfig;
import app.core.modules.coupon.data.CouponManager;
import app.coupon.model.Coupon;
import app.coupon.nav.args.AppRoutes;
import app.main.base.rx.CompositeDisposableHelper;
import app.main.module.coupon.data.CouponDataSource;
import app.main.module.coupon.data.CouponVerifier;
import app.main.module.coupon.ui.mycoupon.MyCouponView;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads the shop's coupons of the list's category and takes one for the member; a tapped card
 * opens the coupon's detail.
 */
public class CouponPresenter {

    public final Context context;
    public final CouponDataSource dataSource;
    public final CouponAdapterView view;
    public final CompositeDisposable compositeDisposable;
    public final AppConfig couponConfig;
    public final SharedPreferences settings;
    public final CompositeDisposableHelper disposableHelper;
    public final CouponVerifier verifier;
    /** Told how taking a coupon went. */
    public MyCouponView myCouponView;

    public CouponPresenter(Context context, CouponDataSource dataSource, CouponAdapterView view, CompositeDisposable compositeDisposable,
                           AppConfig couponConfig, SharedPreferences settings, CompositeDisposableHelper disposableHelper,
                           CouponVerifier verifier) {
        this.context = context;
        this.dataSource = dataSource;
        this.view = view;
        this.compositeDisposable = compositeDisposable;
        this.couponConfig = couponConfig;
        this.settings = settings;
        this.disposableHelper = disposableHelper;
        this.verifier = verifier;
    }

    /** Loads the list; a failed load shows an empty one. */
    public void loadCoupons(boolean firstLoad) {
        // The category is read from the inner list view and converted by CouponManager into the
        // type the data source expects.
        compositeDisposable.add(dataSource.loadShopCoupons(couponConfig.getShopId(), CouponManager.typeOf(view.couponListView.getType()))
                .subscribe(view::showCoupons, error -> view.showCoupons(new ArrayList<>())));
    }

    /** Takes the coupon for the member, then shows the list again with it taken. */
    public void onGiftClick(Coupon item) {
        disposableHelper.add(dataSource.takeCoupon(item.couponId).subscribe(response -> {
            // A response with data marked taken reloads the list. Otherwise the server's message
            // goes to myCouponView if both exist, so a null message with no taken data shows
            // nothing.
            if (response.getData() != null && response.getData().isTaken()) {
                loadCoupons(false);
            } else if (myCouponView != null && response.getMessage() != null) {
                myCouponView.showMessage(response.getMessage());
            }
        }, error -> {
            // An error shows only when a my-coupon view is attached; String.valueOf prints a null
            // error message as null.
            if (myCouponView != null) {
                myCouponView.showMessage(String.valueOf(error.getMessage()));
            }
        }));
    }

    public void onCouponClick(Coupon coupon) {
        // Opens the detail with the fixed origin arg_from_other; the detail screen takes its
        // origin as an argument and passes it on when routing to offline use.
        AppRoutes.routeCouponDetail(coupon.couponId, coupon.slaveId, "arg_from_other").navigate(context, null);
    }
}
