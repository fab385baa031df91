/*
 * Applies loaded detail content to InfoModuleDetailFragmentV2, reached by casting the view field.
 * updateItems refills the fragment's list, sets basket visibility from isSelfield and feeds the
 * recommended items to the basket. It then points the adapter at the fragment list and refreshes
 * it, adds the product-column decoration, hides the progress bar and attaches
 * BasketScrollListener. view must be assigned before any model callback fires.
 */
package app.infomodule.detail;

import android.view.View;

import androidx.annotation.VisibleForTesting;

import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2;

import app.main.modules.infomodule.ui.detail.model.DetailItem;

import java.util.ArrayList;

public class DetailPresenter {
    public DetailViewMarker view;
    public DetailModel model;

    public DetailPresenter(DetailModel model) {
        this.model = model;
    }

    @VisibleForTesting
    public void updateItems(
            ArrayList<DetailItem> items,
            ArrayList<DetailItem> recommendItems, boolean isSelfield) {

        // 清空RecyclerView
        if (((InfoModuleDetailFragmentV2) this.view).items != null
                && ((InfoModuleDetailFragmentV2) this.view)
                .items != null) {

            // noinspection ConstantConditions
            ((InfoModuleDetailFragmentV2) this.view).items.clear();
        }

        // This sets only the starting basket state; BasketScrollListener may change it again while
        // the user scrolls.
        if (isSelfield) {
            ((InfoModuleDetailFragmentV2) this.view).basketLayout.setVisibility(View.VISIBLE);
        } else {
            ((InfoModuleDetailFragmentV2) this.view).basketLayout.setVisibility(View.INVISIBLE);
        }

        InfoModuleDetailFragmentV2 fragment =
                (InfoModuleDetailFragmentV2) this.view;

        // Rows are appended after the clear above, so the list holds only this load's items.
        fragment.items.addAll(items);

        fragment.basketLayout.setupListItemData(recommendItems);

        fragment.adapter.items = fragment.items;
        fragment.adapter.notifyDataSetChanged();

        AlternatingItemDecoration decoration = new AlternatingItemDecoration();
        // The offset comes from findPositionByType(5): the first product's index, or -1 when there
        // are no products. Product columns then alternate from that row.
        fragment.recyclerView.addItemDecoration(decoration);
        // set first product position
        int position = fragment.adapter.findPositionByType(5);
        // set offset to decoration
        decoration.offset = position;

        fragment.progressBar.setVisibility(View.GONE);

        fragment.recyclerView.addOnScrollListener(
                new BasketScrollListener(fragment,
                        recommendItems));
    }
}
