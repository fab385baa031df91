/*
 * Being a fun interface, it can be passed as a lambda, as MoveToFavoriteSubscriber does.
 */
package com.torlanix.module.shoppingcart.listener

/**
 * Called once the server has removed an item from the cart.
 */
fun interface OnDeleteItemListener {
    fun onDeleted()
}
