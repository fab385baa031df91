/*
 * Horizontal layout manager for the threshold strip; after each horizontal scroll it raises the
 * presenter's lastVisiblePosition to the last visible item whenever that is further than any
 * position seen before.
 */
package app.shoppingcart.buyextra;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ThresholdLinearLayoutManager extends LinearLayoutManager {

    public final ThresholdBuyExtraView view;

    public ThresholdLinearLayoutManager(
            ThresholdBuyExtraView view, Context context, int orientation, boolean reverseLayout) {

        super(context, orientation, reverseLayout);
        this.view = view;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int ret = super.scrollHorizontallyBy(dx, recycler, state);
        int currentLastVisibleItemPosition = findLastVisibleItemPosition();

        // Reads view.presenter, so setBuyExtraComponent must have run before scrolling; the
        // comparison keeps the value from moving back.
        if (currentLastVisibleItemPosition > view.presenter.lastVisiblePosition) {
            view.presenter.lastVisiblePosition = currentLastVisibleItemPosition;
        }
        return ret;
    }
}
