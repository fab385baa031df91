/*
 * Enables swipe-to-remove on the sale page list: an item can only be swiped toward the start edge,
 * dragging is off, and a finished swipe is passed to the adapter's onItemRemoveSwiped. Drawing,
 * selection and clearing act on the holder's frame view instead of the whole item view, so only
 * that frame moves with the finger.
 */
package app.trace.salepage;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeToRemoveCallback extends ItemTouchHelper.Callback
{
	public SalePageAdapter adapter;

	public SwipeToRemoveCallback(SalePageAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
	{
		// Drag flags of 0 disable dragging. START means left in left-to-right layouts and right in
		// right-to-left ones.
		return makeMovementFlags(0, ItemTouchHelper.START);
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
	{
		//not support move action by drag, return false
		return false;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
	{
		// With only START allowed, direction always equals START here, so it is not checked.
		this.adapter.onItemRemoveSwiped(viewHolder);
	}

	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
	{
		// This cast requires every holder in the attached RecyclerView to be a
		// TraceItemViewHolder; any other holder type throws ClassCastException here and in the
		// other overrides.
		getDefaultUIUtil().onDraw(c, recyclerView, ((TraceItemViewHolder) viewHolder).frame, dX, dY, actionState, isCurrentlyActive);
	}

	@Override
	public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
	{
		getDefaultUIUtil().onDrawOver(c, recyclerView, ((TraceItemViewHolder) viewHolder).frame, dX, dY, actionState, isCurrentlyActive);
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState)
	{
		// ItemTouchHelper calls this with a null holder when a swipe ends, so only a real holder's
		// frame is marked selected.
		if (viewHolder != null)
		{
			getDefaultUIUtil().onSelected(((TraceItemViewHolder) viewHolder).frame);
		}
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
	{
		getDefaultUIUtil().clearView(((TraceItemViewHolder) viewHolder).frame);
	}
}
