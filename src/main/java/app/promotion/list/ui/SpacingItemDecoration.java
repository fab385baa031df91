/*
 * Gives every list item the same left, right and bottom spacing from dimension resources, and adds
 * an extra top margin only to the first item.
 */
package app.promotion.list.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int firstItemTopMargin;

    public SpacingItemDecoration(int firstItemTopMargin) {
        this.firstItemTopMargin = firstItemTopMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int itemSpacing = ApiClientManager.getAppResources().getDimensionPixelSize(R.dimen.middle_space);
        int positionNumber = parent.getChildAdapterPosition(view);
        // Only adapter position 0 gets firstItemTopMargin; a view being removed reports
        // NO_POSITION (-1) and gets no top margin.
        int firstMarginTop = positionNumber == 0 ? this.firstItemTopMargin : 0;
        int marginLeft = ApiClientManager.getAppResources().getDimensionPixelSize(R.dimen.middle_margin_left);
        int marginRight = ApiClientManager.getAppResources().getDimensionPixelSize(R.dimen.middle_margin_right);

        // The bottom offset separates consecutive items, so with middle_space at 16px each item
        // ends 16px above the next one.
        outRect.set(marginLeft, firstMarginTop, marginRight, itemSpacing);
    }
}
