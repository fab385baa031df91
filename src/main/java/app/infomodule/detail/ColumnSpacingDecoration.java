/*
 * Spacing for a horizontal list. Each item gets a 10dp right gap and no vertical offset, and the
 * item at adapter position 0 also gets a 10dp left gap.
 */
package app.infomodule.detail;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.CommonHelpers;
import app.main.navi.widget.list.BaseRecyclerAdapter;

public class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {

        // These casts require a LinearLayoutManager and a BaseRecyclerAdapter; any other type
        // throws ClassCastException.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) parent.getAdapter();
        // This can be -1 for an item being removed, which then gets only the right gap.
        int position = parent.getChildAdapterPosition(view);

        int lastItemPosition = adapter.getItemCount() - 1;
        int lastLoadedItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        int left = 0;

        int right = CommonHelpers.appDpToPixels(10.0f);

        if (position == 0) {
            left = CommonHelpers.appDpToPixels(10.0f);
        } else if (lastLoadedItemPosition == lastItemPosition) {
            right = CommonHelpers.appDpToPixels(10.0f);
        }

        outRect.set(left, 0, right, 0);
    }
}
