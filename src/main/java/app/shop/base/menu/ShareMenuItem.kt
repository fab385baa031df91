package app.shop.base.menu

import android.view.MenuItem
import android.view.View
import androidx.core.view.ActionProvider

/**
 * The share item of a page's menu: the item, its action provider (which reports the taps) and the
 * action view that shows the icon.
 */
class ShareMenuItem(val menuItem: MenuItem, val actionProvider: ActionProvider, val icon: View?)
