/*
 * A Factory that builds a new CouponVerifyRepository on each get, from the string its provider
 * gives at that moment.
 */
package app.core.modules.coupon.data;

import javax.inject.Provider;

import app.core.modules.coupon.verify.CouponVerifyRepository;
import dagger.internal.Factory;

/**
 * Gives the point-exchange request service, naming the configured request source.
 */
public final class CouponServiceFactory implements Factory<CouponVerifyRepository> {

    private final Provider<String> configValueProvider;

    public CouponServiceFactory(Provider<String> configValueProvider) {
        this.configValueProvider = configValueProvider;
    }

    @Override
    public CouponVerifyRepository get() {
        // Nothing is cached, so each get makes a separate repository.
        return new CouponVerifyRepository(configValueProvider.get());
    }
}
