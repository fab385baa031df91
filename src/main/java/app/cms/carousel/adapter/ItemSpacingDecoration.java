/*
 * Item decoration for a RecyclerView. For each child it looks up the view type and adapter
 * position and converts 10 dp and 5 dp into pixels with the app's display metrics, but it always
 * leaves every side of the offset rectangle at 0.
 */
package app.cms.carousel.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ApiClientManager;
import app.ui.spacing.GapHelper;
import app.ui.spacing.SizeHelper;
import app.ui.theme.UiUtilsKt;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Created with the decoration and not read by getItemOffsets.
     */
    public GapHelper gapHelper = new GapHelper();
    public SizeHelper sizeHelper = new SizeHelper();

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int viewType = parent.getChildViewHolder(view).getItemViewType();
        int position = parent.getChildAdapterPosition(view);
        int gap = UiUtilsKt.dpToPx(10f, ApiClientManager.getAppResources().getDisplayMetrics());
        int lapGap = UiUtilsKt.dpToPx(5f, ApiClientManager.getAppResources().getDisplayMetrics());

        // Every item currently gets no offset.
        outRect.set(0, 0, 0, 0);
    }
}
