/*
 * Spaces the cards in the horizontal strip: every card gets small_space on its right, and only the
 * card at adapter position 0 also gets a 16 dp left inset.
 */
package app.shoppingcart.buyextra;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.shop.s039996.R;
import app.ui.theme.UiUtilsKt;

public class SalePageSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spaceSize;

    public int leftPadding;

    public SalePageSpacingDecoration(Context context) {
        spaceSize = context.getResources().getDimensionPixelSize(R.dimen.small_space);
        leftPadding = UiUtilsKt.dpToPx(16.0F, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position (-1) gets no left inset.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = leftPadding;
        }
        outRect.right = spaceSize;
    }
}
