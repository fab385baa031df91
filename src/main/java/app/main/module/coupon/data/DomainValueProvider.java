/*
 * Holds one host name, set once at construction and read through the public final field.
 */
package app.main.module.coupon.data;

/**
 * The host of the e-coupon server that the coupon requests go to.
 */
public class DomainValueProvider {

    public final String domainName;

    public DomainValueProvider(String domainName) {
        this.domainName = domainName;
    }
}
