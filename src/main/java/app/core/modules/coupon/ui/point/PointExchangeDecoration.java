/*
 * Adds vertical spacing to the cards, converted from dp to pixels on every call.
 */
package app.core.modules.coupon.ui.point;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the point-exchange cards: a gap above each card and below the last one.
 */
public class PointExchangeDecoration extends RecyclerView.ItemDecoration {

    private static final int GAP_DP = 8;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Eight dp times the screen density, truncated to an int: at density 2.625 this gives 21
        // px.
        int gap = (int) (GAP_DP * view.getResources().getDisplayMetrics().density);
        outRect.top = gap;
        // Without an adapter the bottom gap is skipped and only the top one applies.
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
            outRect.bottom = gap;
        }
    }
}
