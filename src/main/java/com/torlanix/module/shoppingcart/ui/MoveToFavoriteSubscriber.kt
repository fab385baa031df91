package com.torlanix.module.shoppingcart.ui

import com.torlanix.module.shoppingcart.listener.OnMoveToFavoriteListener

/**
 * Tells the listener when the item was moved ("API0001" from the removal that follows the
 * favourite); otherwise only the fragment's progress bar is hidden: the removal's subscriber,
 * [DeleteItemSubscriber], with the move's listener.
 */
class MoveToFavoriteSubscriber(
    fragment: AbsShoppingCartDataFragment,
    listener: OnMoveToFavoriteListener
) : DeleteItemSubscriber(fragment, { listener.onMoved() })
