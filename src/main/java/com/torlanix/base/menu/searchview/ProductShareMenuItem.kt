/*
 * A share menu item whose action provider is returned only if it is a
 * ProductPageShareActionProvider and is otherwise null. The icon lookup is inherited from
 * ShareMenuItem.
 */
package com.torlanix.base.menu.searchview

import android.view.MenuItem
import androidx.core.view.ActionProvider
import androidx.core.view.MenuItemCompat
import com.torlanix.base.menu.shareview.ProductPageShareActionProvider

class ProductShareMenuItem(override val menuItem: MenuItem) : ShareMenuItem(menuItem) {

    override val actionProvider: ActionProvider? get() {
        return MenuItemCompat.getActionProvider(menuItem) as? ProductPageShareActionProvider
    }
}
