/*
 * Sizes a spacer row to its HotSaleEmptyItem's height on each bind; any other item type throws
 * ClassCastException.
 */
package app.main.product.gallery.viewholder;

import android.view.View;
import android.view.ViewGroup;

import app.main.product.gallery.model.HotSaleEmptyItem;
import app.ui.holder.BaseViewHolder;

/**
 * Blank space between rows of the product page, as high as its item says.
 */
public class HotSaleEmptyViewHolder extends BaseViewHolder {

    public HotSaleEmptyViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void bind(Object item, int position) {
        // Edits the existing params, then sets them back so the view lays out again with the new
        // height.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = ((HotSaleEmptyItem) item).height;
        itemView.setLayoutParams(params);
    }
}
