/*
 * Puts the ProductYoutubeModel's url on the ProductYoutubeLayout as its view tag at each bind.
 * Whatever reads the tag later gets the address of the product bound last.
 */
package app.main.product.secondscreen.viewholder;

import android.view.View;
import com.torlanix.product.firstscreen.ui.ProductYoutubeLayout;

import app.R;
import app.main.product.secondscreen.model.ProductYoutubeModel;
import app.ui.holder.BaseViewHolder;

/**
 * The row that opens the product's YouTube video; the video address is kept as the row's tag.
 */
public class ProductYoutubeViewHolder extends BaseViewHolder {
    public final ProductYoutubeLayout youtubeLayout;

    public ProductYoutubeViewHolder(View itemView) {
        super(itemView);
        youtubeLayout = itemView.findViewById(R.id.product_vh_youtube);
    }

    @Override
    public void bind(Object item, int position) {
        // Casts without checking, so another item type throws ClassCastException.
        youtubeLayout.setTag(((ProductYoutubeModel) item).url);
    }
}
