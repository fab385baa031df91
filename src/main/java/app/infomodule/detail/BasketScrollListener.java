/*
 * Shows or hides the detail page's basket layout depending on the kind of row last visible after
 * each scroll. When that row has view type 1 or 5, a visible, collapsed basket switches to
 * auto-hide. For any other row, the basket is hidden if the recommended list given at construction
 * is empty. Otherwise an invisible basket is made visible and set to auto-show. All state it reads
 * and changes lives on the fragment.
 */
package app.infomodule.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2;
import com.torlanix.module.infomodule.ui.detail.ui.InfoBasketLayout;

import java.util.ArrayList;

public class BasketScrollListener extends RecyclerView.OnScrollListener {
    /**
     * RecyclerView 狀態改變
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    /**
     * RecyclerView 已經捲動完成
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        final InfoModuleDetailFragmentV2 fragment = this.fragment;

        // This is -1 when no row is laid out, and then nothing changes.
        final int position = fragment.layoutManager.findLastVisibleItemPosition();
        if (position >= 0) {
            // fragment.items is the same list DetailPresenter assigns to the adapter, so the
            // layout position indexes the rows actually shown.
            int itemType = fragment.items.get(position).getViewType();

            // In DetailAdapter, type 1 is the section row and type 5 is the product card.
            boolean cannotShowOnReferencedList = itemType == 1
                    || itemType
                    == 5;

            if (cannotShowOnReferencedList) {

                boolean isShowBasket = fragment.basketLayout.getVisibility() == View.VISIBLE;

                // An expanded basket is not switched to auto-hide, and neither is one that is
                // already hidden.
                if (isShowBasket && !fragment.basketLayout.isExpanded) {
                    fragment.basketLayout.applyShowMode(
                            InfoBasketLayout.ShowMode.AutoHide);
                }
            } else if (items.isEmpty()) {
                // no recommended items, hide the info basket layout
                fragment.basketLayout.setVisibility(View.INVISIBLE);
            } else {
                boolean isHideBasket =
                        fragment.basketLayout.getVisibility() == View.INVISIBLE;

                // Only an invisible basket is reshown, so repeated scroll events do not reapply
                // auto-show.
                if (isHideBasket) {
                    fragment.basketLayout.setVisibility(View.VISIBLE);
                    fragment.basketLayout.applyShowMode(
                            InfoBasketLayout.ShowMode.AutoShow);
                }
            }
        }
    }

    public final InfoModuleDetailFragmentV2 fragment;
    /**
     * The recommended items passed in by DetailPresenter. Only whether the list is empty is
     * checked.
     */
    public final ArrayList items;

    public BasketScrollListener(InfoModuleDetailFragmentV2 fragment,
            ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }
}
