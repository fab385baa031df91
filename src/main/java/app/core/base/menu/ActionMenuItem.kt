/*
 * A read-only view of a menu item; actionProvider and icon are nullable, so an item may have no
 * custom view.
 */
package app.core.base.menu

import android.view.MenuItem
import android.view.View
import androidx.core.view.ActionProvider

/**
 * An action bar menu item with its own view: the item, the provider that draws it and the
 * icon view inside it.
 */
interface ActionMenuItem {
    val menuItem: MenuItem
    val actionProvider: ActionProvider?
    val icon: View?
}
