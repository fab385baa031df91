/*
 * Names the five bottom navigation tabs; ordinal follows the declaration order.
 */
package app.bottomnav

/** The tabs of the bottom navigation, in display order. */
enum class BottomNavigationTab {
    HOME,
    TRACE,
    SHOPPING_CART,
    SEARCH,
    MEMBER_ZONE
}
