/*
 * Wraps a menu item and reads its action provider and icon view again on every access, so neither
 * is cached. The provider is returned only if it is a ShareActionProvider, and the icon is the
 * TextView with SHARE_ICON_RES_ID inside the item's action view.
 */
package com.torlanix.base.menu.searchview

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.view.ActionProvider
import androidx.core.view.MenuItemCompat
import app.core.base.menu.ActionMenuItem
import com.torlanix.base.menu.shareview.ShareActionProvider

open class ShareMenuItem(override val menuItem: MenuItem) : ActionMenuItem {

    override val actionProvider: ActionProvider? get() {
        return MenuItemCompat.getActionProvider(menuItem) as? ShareActionProvider
    }

    override val icon: View? get() {
        // Before the action view exists, this is null and so the icon is null too.
        val view = menuItem.actionView
        return view?.findViewById<TextView>(SHARE_ICON_RES_ID)
    }
}
