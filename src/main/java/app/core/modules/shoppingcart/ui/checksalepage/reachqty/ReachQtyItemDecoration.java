/*
 * Gives each half-width grid cell its side and bottom offsets by column. Span index 0 is the left
 * column and any other index the right, so it assumes two columns.
 */
package app.core.modules.shoppingcart.ui.checksalepage.reachqty;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the two-column sale page grid: spacing between the columns, edgeSpacing at the screen
 * edges and bottomSpacing under each sale page. Full-width rows get no offsets.
 */
public class ReachQtyItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int edgeSpacing;
    public int bottomSpacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Span size 1 marks a half-width cell; wider rows such as headers keep zero offsets.
        if (params.getSpanSize() != 1) {
            return;
        }
        // Example: spacing 10 and edgeSpacing 16 give the left cell 16 and 5 and the right cell 5
        // and 16, so the gap between them is 10; an odd spacing loses a pixel to integer division.
        if (params.getSpanIndex() == 0) {
            outRect.left = edgeSpacing;
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = edgeSpacing;
        }
        outRect.bottom = bottomSpacing;
    }
}
