/*
 * Spacing for the info module list. Each item gets middle left and right margins and a
 * middle_space bottom gap. The first item also gets the configured top margin. In a list of two or
 * more, the last item uses middle_margin_bottom in place of middle_space.
 */
package app.infomodule.recommend;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.shop.s039996.R;
import app.ui.theme.UiUtilsKt;

public class InfoModuleListItemDecoration extends RecyclerView.ItemDecoration {
    public int topMargin = 0;

    public InfoModuleListItemDecoration(int topMargin) {
        this.topMargin = topMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {

        int pos = parent.getChildAdapterPosition(view);
        int top = 0;
        int left = UiUtilsKt.getDimensionPixels(R.dimen.middle_margin_left);
        int right = UiUtilsKt.getDimensionPixels(R.dimen.middle_margin_right);
        int bottom = UiUtilsKt.getDimensionPixels(R.dimen.middle_space);

        if (pos == 0) {
            top = topMargin;
        } else {
            int itemsCount = parent.getAdapter().getItemCount();
            int lastItem = itemsCount - 1;
            // lastItem > 0 means at least two items; a single item is position 0 and already took
            // the first branch. Example: 5 items give lastItem 4, so only position 4 gets
            // middle_margin_bottom.
            if (lastItem > 0) {
                if (pos == lastItem) {
                    bottom = UiUtilsKt.getDimensionPixels(
                            R.dimen.middle_margin_bottom);
                }
            }
        }

        outRect.set(left, top, right, bottom);
    }
}
