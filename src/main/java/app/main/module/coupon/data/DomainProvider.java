/*
 * Wraps the host name from the injected provider in a new DomainValueProvider on every get call,
 * so the name is read from its provider each time and never cached here.
 */
package app.main.module.coupon.data;

import providerkit.api.ObjectProvider;

/**
 * Gives the e-coupon server's host, from the host name that its provider gives.
 */
public class DomainProvider implements ObjectProvider<DomainValueProvider> {

    private final ObjectProvider<String> domainNameProvider;

    public DomainProvider(ObjectProvider<String> domainNameProvider) {
        this.domainNameProvider = domainNameProvider;
    }

    @Override
    public DomainValueProvider get() {
        return new DomainValueProvider(domainNameProvider.get());
    }
}
