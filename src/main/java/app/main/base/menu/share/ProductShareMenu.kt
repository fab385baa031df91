/*
 * Copies the inherited shareActionProvider into a field once, at construction, so Java callers can
 * read it directly.
 */
package app.main.base.menu.share

import android.app.Activity
import android.view.Menu
import app.share.ProductShareProviderImpl

/**
 * The product page's share menu item.
 */
class ProductShareMenu(activity: Activity, menu: Menu, onShare: Runnable) :
    ProductShareProviderImpl(activity, menu, onShare) {

    @JvmField
    val shareProviderLazy = shareActionProvider
}
