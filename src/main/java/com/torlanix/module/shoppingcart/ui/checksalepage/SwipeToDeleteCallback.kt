/*
 * Reads the adapter's rows at swipe time. Dragging is off, as no drag directions are given and
 * onMove always refuses.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.base.data.shoppingcart.SalePageItemWrapper

/**
 * Lets the shopper swipe an item row to the left to remove it; the adapter's item listener decides
 * what a swipe does. Only item rows can be swiped.
 */
class SwipeToDeleteCallback(private val adapter: ShoppingCartCheckSalePageAdapter) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Can be -1 while the row is not laid out; getOrNull then yields null and the row cannot
        // be swiped.
        val position = viewHolder.adapterPosition
        val item = adapter.itemWrappers.getOrNull(position)
        return if (item is SalePageItemWrapper) super.getSwipeDirs(recyclerView, viewHolder) else 0
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Without a listener the swipe reaches no one.
        adapter.onItemEventListener?.onItemSwiped(viewHolder, direction)
    }
}
