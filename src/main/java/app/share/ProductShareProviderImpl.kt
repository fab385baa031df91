/*
 * Adds the product page's share entry to a toolbar menu and wires its tap to the onShare callback.
 * The action provider is created lazily, but the init block reads its value at once. It therefore
 * exists as soon as the class is built, and the menu item always carries it. shareViews is a lazy
 * that always yields null.
 */
package app.share

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuItemCompat
import app.core.base.menu.share.ShareClickListener
import com.torlanix.base.menu.shareview.ProductPageShareActionProvider

/**
 * Puts the product page's share button into the toolbar menu; a tap runs the share action. The
 * button has no separate share view, so the toolbar styles the action provider's icon.
 */
open class ProductShareProviderImpl(
    activity: Activity,
    menu: Menu,
    private val onShare: Runnable,
) : ProductShareProvider {

    @JvmField
    val shareActionProvider: Lazy<ProductPageShareActionProvider> = lazy {
        ProductPageShareActionProvider(activity).apply {
            listener = object : ShareClickListener() {
                override fun onShareClick() {
                    onShare.run()
                }
            }
        }
    }

    @JvmField
    val shareViews: Lazy<View?> = lazy { null }

    init {
        // No group, id or order is given, so the item keeps its insertion position in the menu.
        val item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, activity.getString(app.R.string.product_share))
        // The share button always sits on the toolbar, never in the overflow.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        MenuItemCompat.setActionProvider(item, shareActionProvider.value)
    }
}
