/*
 * Adds a share item to a menu by forwarding to the core helper, matching the channel by enum name,
 * so both enums need the same constant names, and wraps the result in a ShareMenuItem.
 */
package app.shop.base.menu

import android.app.Activity
import android.view.Menu

/**
 * Adds the share button to a page's options menu, as app.core.base.menu.ShareMenuHelper adds it.
 * The item's action provider is a ShareActionProvider; set its listener to receive the taps.
 */
object ShareMenuHelper {
    @JvmStatic
    fun create(activity: Activity, menu: Menu, channelType: ShareChannelType): ShareMenuItem {
        val share = app.core.base.menu.ShareMenuHelper.addShareItem(activity, menu, app.core.base.menu.ShareChannelType.valueOf(channelType.name))
        return ShareMenuItem(share.menuItem, share.actionProvider, share.menuItem.actionView)
    }
}
