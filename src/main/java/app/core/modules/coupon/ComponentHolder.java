/*
 * Lazily creates a single CouponComponent from AppContextHolder's context and hands it out through
 * a synchronized accessor.
 */
package app.core.modules.coupon;

import app.AppContextHolder;
import app.core.modules.coupon.di.CouponComponent;

/**
 * Keeps the coupon screens' component, built for the application on first use.
 */
public final class ComponentHolder {

    private static ComponentHolder instance;

    /**
     * Typed as Object, so callers cast it to CouponComponent to use it.
     */
    public final Object component;

    private ComponentHolder() {
        component = new CouponComponent(AppContextHolder.context);
    }

    /**
     * Being synchronized, concurrent first calls still build only one instance.
     */
    public static synchronized ComponentHolder getInstance() {
        if (instance == null) {
            instance = new ComponentHolder();
        }
        return instance;
    }
}
