/*
 * Lays out product cards in two columns. Each ProductViewHolder gets an outer margin on one side,
 * half the xsmall spacing on the inner side and a bottom margin. Rows of any other holder type are
 * returned untouched.
 */
package app.infomodule.detail;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.shop.s039996.R;
import app.main.modules.infomodule.ui.detail.holder.ProductViewHolder;
import app.ui.theme.UiUtilsKt;

public class AlternatingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Index of the first product row. DetailPresenter sets it from findPositionByType(5), so
     * column parity is counted from the first product rather than from the list start.
     */
    public int offset = 0;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        int position = parent.getChildPosition(view);
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);

        int leftMargin = UiUtilsKt.getDimensionPixels(R.dimen.small_margin_left);
        int rightMargin = UiUtilsKt.getDimensionPixels(R.dimen.small_margin_right);
        int bottomMargin = UiUtilsKt.getDimensionPixels(R.dimen.small_margin_bottom);
        int middle = UiUtilsKt.getDimensionPixels(R.dimen.xsmall_space) / 2;


        if (!(holder instanceof ProductViewHolder)) {
            return;
        }

        // Example with offset 3: position 3 gives 0 and takes the left column (outer left margin,
        // half gap on the right); position 4 gives 1 and takes the right column. The two half gaps
        // add up to one full xsmall space between the cards.
        if ((position - offset) % 2 == 0) {
            outRect.left = leftMargin;
            outRect.right = middle;
            outRect.bottom = bottomMargin;
        } else {
            outRect.left = middle;
            outRect.right = rightMargin;
            outRect.bottom = bottomMargin;
        }

    }
}
