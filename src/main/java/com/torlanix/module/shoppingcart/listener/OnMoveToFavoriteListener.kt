/*
 * A fun interface, so callers can pass a lambda to be run once the move completes.
 */
package com.torlanix.module.shoppingcart.listener

/**
 * Called once an item was added to the favourites and removed from the cart.
 */
fun interface OnMoveToFavoriteListener {
    fun onMoved()
}
