package app.shop.base.menu

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import com.torlanix.base.menu.shareview.ShareActionProvider

/**
 * Adds the share button to a page's options menu. The item's action provider is a
 * [ShareActionProvider]; set its listener to receive the taps.
 */
object ShareMenuHelper {
    @JvmStatic
    fun create(activity: Activity, menu: Menu, channelType: ShareChannelType): ShareMenuItem {
        val provider = ShareActionProvider(activity)
        val item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, channelType.name)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        MenuItemCompat.setActionProvider(item, provider)
        return ShareMenuItem(item, provider, item.actionView)
    }
}
