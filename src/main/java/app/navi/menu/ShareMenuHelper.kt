/*
 * Maps the channel to the core enum by its name, so the core enum needs a constant with the same
 * name, or valueOf throws IllegalArgumentException. The item returned is the one the core helper
 * makes.
 */
package app.navi.menu

import android.app.Activity
import android.view.Menu

/**
 * Adds the share button to a page's options menu, as app.core.base.menu.ShareMenuHelper adds it;
 * the item's action provider is a ShareActionProvider.
 */
object ShareMenuHelper {

    @JvmStatic
    fun addMenuItem(activity: Activity, menu: Menu, channelType: ShareChannelType): app.core.base.menu.ShareMenuHelper.ShareMenuItem =
        app.core.base.menu.ShareMenuHelper.addShareItem(activity, menu, app.core.base.menu.ShareChannelType.valueOf(channelType.name))
}
