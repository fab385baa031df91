/*
 * Gives every cell the same inset on all four sides, whatever its position in the grid.
 */
package app.core.rewardpoint.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the cells of the my-point grid.
 */
public class RewardItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts 4 dp to whole pixels, dropping any fraction; at a density of 2.625 that gives
        // 10. Neighbouring cells end up twice this apart.
        int space = (int) (4 * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
