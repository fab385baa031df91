/*
 * Builds the detail screen's parts. provideView creates a view on the activity and gives it the
 * origin and the helper's analytics before returning it. providePresenter passes its arguments
 * unchanged to the presenter's constructor. The two factories call these from their get methods,
 * so each call makes a new object.
 */
package app.main.module.coupon.ui.detail;

import android.app.Activity;
import android.content.Context;

import app.main.module.coupon.data.CouponDataSource;
import app.main.module.coupon.data.CouponHelper;
import app.main.module.coupon.data.CouponVerifier;
import coupon.detail.CouponDetailView;

/**
 * Builds the coupon detail screen's view and presenter.
 */
public class DetailModule {

    /** The detail view for the screen opened from the given place. */
    public CouponDetailView provideView(Activity activity, CouponHelper couponHelper, String source) {
        CouponDetailView view = new CouponDetailView(activity);
        view.setFrom(source);
        view.setCouponAnalytics(couponHelper.analytics);
        return view;
    }

    public DetailPresenter providePresenter(CouponDetailView view, Context context, CouponDataSource dataSource, long couponId,
                                            long slaveId, String source, CouponVerifier verifier) {
        return new DetailPresenter(view, context, dataSource, couponId, slaveId, source, verifier);
    }
}
