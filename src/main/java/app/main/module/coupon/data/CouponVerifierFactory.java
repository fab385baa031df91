/*
 * A CouponVerifier provider that builds a new verifier on each get from the current values of five
 * other providers, keeping no verifier of its own. The private constructor leaves create as the
 * only way to build the factory.
 */
package app.main.module.coupon.data;

import providerkit.api.ObjectProvider;

/**
 * Builds the member's coupon verifier from the parts that its providers give.
 */
public class CouponVerifierFactory implements ObjectProvider<CouponVerifier> {

    private final ObjectProvider<CouponDataSource> dataSourceProvider;
    private final ObjectProvider<Boolean> sessionProvider;
    private final ObjectProvider<DomainValueProvider> domainProvider;
    private final ObjectProvider<Integer> shopIdProvider;
    /**
     * Its value becomes the verifier's supportVersion.
     */
    private final ObjectProvider<Integer> optionsProvider;

    private CouponVerifierFactory(ObjectProvider<CouponDataSource> dataSourceProvider, ObjectProvider<Boolean> sessionProvider,
                                  ObjectProvider<DomainValueProvider> domainProvider, ObjectProvider<Integer> shopIdProvider,
                                  ObjectProvider<Integer> optionsProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.sessionProvider = sessionProvider;
        this.domainProvider = domainProvider;
        this.shopIdProvider = shopIdProvider;
        this.optionsProvider = optionsProvider;
    }

    public static CouponVerifierFactory create(ObjectProvider<CouponDataSource> dataSourceProvider, ObjectProvider<Boolean> sessionProvider,
                                               ObjectProvider<DomainValueProvider> domainProvider, ObjectProvider<Integer> shopIdProvider,
                                               ObjectProvider<Integer> optionsProvider) {
        return new CouponVerifierFactory(dataSourceProvider, sessionProvider, domainProvider, shopIdProvider, optionsProvider);
    }

    @Override
    public CouponVerifier get() {
        // Arguments go in the constructor's order: the session provider's value becomes loggedIn
        // and the options provider's value becomes supportVersion. Each get asks every provider
        // again, so the next verifier picks up a changed session or shop. A null session or
        // version makes the constructor throw.
        return new CouponVerifier(dataSourceProvider.get(), sessionProvider.get(), domainProvider.get(), shopIdProvider.get(),
                optionsProvider.get());
    }
}
