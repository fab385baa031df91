/*
 * A single-method callback that carries no data about which cookies changed.
 */
package app.core.base.host;

/**
 * Told when the stored cookies changed, so that the next requests send them.
 */
public interface CookieChangeListener {
    void onCookieChanged();
}
