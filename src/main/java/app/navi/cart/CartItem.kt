/*
 * Only viewType has no default; a half-width or fixed-height row overrides spanSize or height.
 */
package app.navi.cart

/**
 * One row of the shopping cart's list: its view type, how many of the grid's columns it spans
 * (the whole row unless it says otherwise) and a fixed height in pixels (0: its own height).
 */
interface CartItem {
    val viewType: Int

    val spanSize: Int
        get() = 2

    val height: Int
        get() = 0
}
