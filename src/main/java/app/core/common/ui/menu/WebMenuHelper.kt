/*
 * Adds three toolbar actions to the given menu and routes their taps: reload and close go to the
 * WebMenuListener, while home is handled here by starting the main activity. The items start
 * hidden, and the owning screen shows the ones it wants through setItemsVisible, which it can call
 * again whenever the page changes.
 */
package app.core.common.ui.menu

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import app.R

/**
 * Builds the web screen's toolbar menu: reload, home and close. All items start hidden; the page
 * decides which ones show.
 */
class WebMenuHelper(private val activity: Activity, menu: Menu, private val listener: WebMenuListener) {

    /**
     * Orders 0, 1 and 2 keep reload, home and close in that order within the menu.
     */
    private val reloadItem: MenuItem = menu.add(Menu.NONE, Menu.NONE, 0, R.string.web_menu_reload)
    private val homeItem: MenuItem = menu.add(Menu.NONE, Menu.NONE, 1, R.string.web_menu_home)
    private val closeItem: MenuItem = menu.add(Menu.NONE, Menu.NONE, 2, R.string.web_menu_close)

    init {
        for (item in listOf(reloadItem, homeItem, closeItem)) {
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            item.isVisible = false
        }
        reloadItem.setOnMenuItemClickListener {
            listener.onReload()
            true
        }
        homeItem.setOnMenuItemClickListener {
            // CLEAR_TOP with SINGLE_TOP reuses a running main activity and finishes the screens
            // above it, instead of stacking a new copy.
            activity.startActivity(
                Intent().setClassName(activity, "com.torlanix.MainActivity")
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            true
        }
        closeItem.setOnMenuItemClickListener {
            listener.onClose()
            true
        }
    }

    fun setItemsVisible(reloadVisible: Boolean, homeVisible: Boolean, closeVisible: Boolean) {
        reloadItem.isVisible = reloadVisible
        homeItem.isVisible = homeVisible
        closeItem.isVisible = closeVisible
    }
}
