/*
 * Shows one product card by building a card view once per holder and giving it a new entity on
 * each bind.
 */
package app.productcard.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import com.torlanix.category.ui.SmallProductCardComponentView;

import app.R;
import app.home.ui.DefaultProductItemInfo;
import app.productcard.ProductCardEntity;
import app.productcard.model.ProductAwooModel;
import app.productcard.model.ProductRelateModel;
import app.ui.holder.BaseViewHolder;

/**
 * A recommended product card on the product page.
 */
public class ProductRelateViewHolder extends BaseViewHolder {
    public final SmallProductCardComponentView cardView;

    public ProductRelateViewHolder(View itemView) {
        super(itemView);
        FrameLayout container = itemView.findViewById(R.id.product_vh_card);
        // The card is created in code with default item info and added to the layout's frame. One
        // card view therefore lives as long as the holder and is reused across binds.
        cardView = new SmallProductCardComponentView(itemView.getContext(), null, new DefaultProductItemInfo());
        container.addView(cardView);
    }

    @Override
    public void bind(Object item, int position) {
        // Any item that is not a ProductRelateModel is cast to ProductAwooModel, so another type
        // throws ClassCastException.
        ProductCardEntity entity = item instanceof ProductRelateModel
                ? ((ProductRelateModel) item).salePage
                : ((ProductAwooModel) item).salePage;
        cardView.setup(entity);
    }
}
