/*
 * Adds a gap of 1 dp below every item in a RecyclerView.
 */
package app.notify.tab;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.CommonHelpers;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public int bottomSpacing;

    public ItemSpacingDecoration() {
        // Converted to pixels once here rather than on every offset query.
        bottomSpacing = CommonHelpers.appDpToPixels(1.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom side is set; the other sides of outRect are left as passed in.
        outRect.bottom = bottomSpacing;
    }
}
