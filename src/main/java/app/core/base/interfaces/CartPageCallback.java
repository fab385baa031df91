/*
 * A single-method Java interface, so a lambda can stand in for the page.
 */
package app.core.base.interfaces;

/**
 * A cart page that can reload its cart on request.
 */
public interface CartPageCallback {
    void onRefresh();
}
