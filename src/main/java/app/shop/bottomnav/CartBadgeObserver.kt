/*
 * Updates the cart badge from observed counts: a null count becomes 0, which hides the badge, and
 * nothing happens when no badge is bound inside the cart item.
 */
package app.shop.bottomnav

import androidx.lifecycle.Observer
import app.shop.core.widget.badge.QBadgeView
import com.torlanix.views.NyBottomNavigationView

/** Shows the number of items in the shopping cart on the cart item of the bottom navigation. */
class CartBadgeObserver(private val navigationView: NyBottomNavigationView) : Observer<Int> {
    override fun onChanged(count: Int?) {
        QBadgeView.findIn(navigationView.shoppingCart)?.setBadgeNumber(count ?: 0)
    }
}
