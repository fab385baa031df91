/*
 * Horizontal layout manager for the buy-extra strip that, after each horizontal scroll, hands the
 * last visible item position to the presenter attached to its view, which keeps only the furthest
 * position reached.
 */
package app.shoppingcart.buyextra;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BuyExtraLinearLayoutManager extends LinearLayoutManager {

    public final BuyExtraView presenter;

    public BuyExtraLinearLayoutManager(
            BuyExtraView presenter, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.presenter = presenter;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int ret = super.scrollHorizontallyBy(dx, recycler, state);
        int currentLastVisibleItemPosition = findLastVisibleItemPosition();
        // Reads the view's presenter field, so setBuyExtraComponent has to have run before the
        // user can scroll.
        presenter.presenter.updateLastVisiblePosition(currentLastVisibleItemPosition);
        return ret;
    }
}
