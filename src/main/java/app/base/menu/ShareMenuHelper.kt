/*
 * Builds one action-bar item per call and pairs it with its action provider.
 */
package app.base.menu

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import app.core.base.menu.ShareMenuHelper.ShareMenuItem
import app.core.ui.res.R
import com.torlanix.base.menu.reloadview.ReloadActionProvider

/**
 * Adds a button to a page's options menu by its channel. The item's action provider is a
 * [ReloadActionProvider] for [ShareChannelType.Reload]; set its listener to receive the taps.
 */
object ShareMenuHelper {

    @JvmStatic
    fun addMenuItem(activity: Activity, menu: Menu, channelType: ShareChannelType): ShareMenuItem {
        // The when must cover every ShareChannelType, so a new channel will not compile until it
        // gets a provider here.
        val provider = when (channelType) {
            ShareChannelType.Reload -> ReloadActionProvider(activity)
        }
        // Every item gets the reload title and Menu.NONE ids, so two items added this way cannot
        // be told apart by id.
        val item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, activity.getString(R.string.start_menu_reload))
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        MenuItemCompat.setActionProvider(item, provider)
        return ShareMenuItem(item, provider)
    }
}
