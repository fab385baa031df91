/*
 * Gives each hot-sale row left, right and bottom gaps from dimension resources. Only the row at
 * position 0 also gets a top gap, whose height is fixed by the constructor.
 */
package app.hotsale;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.theme.UiUtilsKt;

public class HotSaleItemDecoration extends RecyclerView.ItemDecoration {
    public int topMargin = 0;

    public HotSaleItemDecoration(int topMargin) {
        this.topMargin = topMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {

        int leftMargin = UiUtilsKt.getDimensionPixels(R.dimen.small_margin_left);
        int rightMargin = UiUtilsKt.getDimensionPixels(R.dimen.small_margin_right);
        int bottomMargin = UiUtilsKt.getDimensionPixels(R.dimen.small_margin_bottom);
        int top = topMargin;

        int pos = parent.getChildPosition(view);

        // Rows after the first leave outRect.top as RecyclerView passed it in, so the top margin
        // appears once, above the list.
        if (pos == 0) {
            outRect.top = top;
        }


        outRect.left = leftMargin;
        outRect.right = rightMargin;
        outRect.bottom = bottomMargin;
    }
}
