/*
 * A Dagger factory that asks both providers again on every get() and builds a fresh model. Whether
 * two models share a CouponManager or a disposables helper depends on the providers' scopes, not
 * on this class. A shared helper is what lets one dispose cancel every model's requests.
 */
package app.core.modules.coupon.ui.point.di;

import javax.inject.Provider;

import app.core.base.rx.CompositeDisposableHelper;
import app.core.modules.coupon.data.CouponManager;
import app.core.modules.coupon.ui.point.PointExchangeModel;
import dagger.internal.Factory;

/**
 * Builds the point-exchange model from a coupon manager and the screen's disposables.
 */
public final class ExchangeModelFactory implements Factory<PointExchangeModel> {

    private final Provider<CouponManager> couponManagerProvider;
    private final Provider<CompositeDisposableHelper> disposablesProvider;

    public ExchangeModelFactory(Provider<CouponManager> couponManagerProvider,
                                Provider<CompositeDisposableHelper> disposablesProvider) {
        this.couponManagerProvider = couponManagerProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public PointExchangeModel get() {
        return new PointExchangeModel(couponManagerProvider.get(), disposablesProvider.get());
    }
}
