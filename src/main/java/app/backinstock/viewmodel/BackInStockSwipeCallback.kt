/*
 * Drives swipe gestures on back-in-stock cards through ItemTouchHelper. Only BackInStockCardHolder
 * rows are handled. The draw, selection and clear callbacks act on the swipeView of the holder's
 * BaseSwipeItemView rather than on the whole row, so the wrapper behind it stays in place. A
 * finished swipe reports the row's item to the listener's onSubscribeClick and then asks the
 * adapter to rebind that row.
 */
package app.backinstock.viewmodel

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.backinstock.viewmodel.BackInStockAdapter.BackInStockCardHolder

class BackInStockSwipeCallback(
    val mAdapter: BackInStockAdapter
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // The first argument is the drag flags and the second the swipe flags: swipes run toward
        // START, and because onMove returns false a drag never reorders rows.
        return makeMovementFlags(ItemTouchHelper.LEFT, ItemTouchHelper.START)
    }

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        if (viewHolder is BackInStockCardHolder) {
            getDefaultUIUtil().clearView(viewHolder.view.swipeView)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (viewHolder is BackInStockCardHolder) {
            // layoutPosition indexes currentList directly because the header, when present, is
            // also an item in that list.
            mAdapter.listener.onSubscribeClick(mAdapter.currentList[viewHolder.layoutPosition])
            // ItemTouchHelper leaves a swiped view for the adapter to remove or restore; this
            // rebind restores the row.
            mAdapter.notifyItemChanged(viewHolder.layoutPosition)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder is BackInStockCardHolder) {
            getDefaultUIUtil().onDraw(c, recyclerView, viewHolder.view.swipeView, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        holder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (holder is BackInStockCardHolder) {
            getDefaultUIUtil().onDrawOver(
                c,
                recyclerView,
                holder.view.swipeView,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder is BackInStockCardHolder) {
            getDefaultUIUtil().onSelected(viewHolder.view.swipeView)
        }
    }
}
