/*
 * A Dagger factory that builds a new adapter on every get(), fetching the activity from its
 * provider each time. The adapter's constructor reads activity.presenter, so calling get() before
 * that field is assigned throws a NullPointerException.
 */
package app.core.modules.coupon.ui.point.di;

import com.torlanix.module.coupon.ui.point.CouponPointExchangeListActivity;

import javax.inject.Provider;

import app.core.modules.coupon.ui.point.PointExchangeAdapter;
import dagger.internal.Factory;

/**
 * Builds the point-exchange list adapter for its screen; the screen's presenter must be set first.
 */
public final class ExchangeAdapterFactory implements Factory<PointExchangeAdapter> {

    private final Provider<CouponPointExchangeListActivity> activityProvider;

    public ExchangeAdapterFactory(Provider<CouponPointExchangeListActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public PointExchangeAdapter get() {
        return new PointExchangeAdapter(activityProvider.get());
    }
}
