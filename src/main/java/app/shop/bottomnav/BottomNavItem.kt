/*
 * Ties each bottom navigation item to a view id from the R class imported here, so other code
 * finds an item's view through the constant.
 */
package app.shop.bottomnav

import com.torlanix.shop.s039996.R

/**
 * The items of the bottom navigation, in display order; [getValue] is the item's view id.
 */
enum class BottomNavItem(private val viewId: Int) {
    HOME(R.id.navigation_home),
    TRACE(R.id.navigation_trace),
    SHOPPING_CART(R.id.navigation_shoppingcart),
    SEARCH(R.id.navigation_search),
    MEMBER_ZONE(R.id.navigation_brivanor);

    fun getValue(): Int = viewId
}
