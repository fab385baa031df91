/*
 * All the work is in the constructor: each new instance adds one share item, so building two
 * helpers for the same menu adds two items. The item has no id, so it can be reached only through
 * this listener, not by id lookup.
 */
package app.common.core.menu.share

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import app.common.R

/**
 * Adds a share button to the page's menu; a tap goes to the handler.
 */
class ShareMenuHelper(activity: Activity, menu: Menu, handler: ShareMenuHandler) {
    init {
        // Menu.NONE for group, id and order gives an item with no id and default ordering.
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, activity.getString(R.string.coupon_share_menu_title)).apply {
            setIcon(android.R.drawable.ic_menu_share)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                handler.onShareClick()
                // Returning true marks the click handled, so the activity's onOptionsItemSelected
                // is not called for it.
                true
            }
        }
    }
}
