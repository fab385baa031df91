/*
 * A Dagger factory that returns a new presenter on every get(), built on a model from
 * modelProvider. The presenter's view and onCouponsChanged are left null here and must be assigned
 * by the caller.
 */
package app.core.modules.coupon.ui.point.di;

import javax.inject.Provider;

import app.core.modules.coupon.ui.point.PointExchangeModel;
import app.core.modules.coupon.ui.point.PointExchangePresenter;
import dagger.internal.Factory;

/**
 * Builds the point-exchange presenter on its model.
 */
public final class ExchangePresenterFactory implements Factory<PointExchangePresenter> {

    private final Provider<PointExchangeModel> modelProvider;

    public ExchangePresenterFactory(Provider<PointExchangeModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public PointExchangePresenter get() {
        return new PointExchangePresenter(modelProvider.get());
    }
}
