/*
 * Same as the cart observer but for the trace item: a null count becomes 0 and hides the badge,
 * and without a bound badge nothing changes.
 */
package app.shop.bottomnav

import androidx.lifecycle.Observer
import app.shop.core.widget.badge.QBadgeView
import com.torlanix.views.NyBottomNavigationView

/** Shows the number of favourites on the trace item of the bottom navigation. */
class FavoriteBadgeObserver(private val navigationView: NyBottomNavigationView) : Observer<Int> {
    override fun onChanged(count: Int?) {
        QBadgeView.findIn(navigationView.trace)?.setBadgeNumber(count ?: 0)
    }
}
