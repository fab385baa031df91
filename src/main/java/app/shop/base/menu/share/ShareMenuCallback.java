/*
 * Callbacks the share menu helper calls on share and reload taps.
 */
package app.shop.base.menu.share;

/**
 * Told when the share or the reload button of a page's menu is tapped.
 */
public interface ShareMenuCallback {

    void onShare();

    void onRefresh();
}
