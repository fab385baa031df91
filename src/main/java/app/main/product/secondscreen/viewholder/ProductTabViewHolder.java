/*
 * Exposes the ProductTabLayout found by id so other code can reach it, and bind sets nothing.
 */
package app.main.product.secondscreen.viewholder;

import android.view.View;
import com.torlanix.product.secondscreen.ui.ProductTabLayout;

import app.R;
import app.ui.holder.BaseViewHolder;

/**
 * The tab row (description, specification) of the product's second page.
 */
public class ProductTabViewHolder extends BaseViewHolder {
    /**
     * Looked up once, and null if the layout lacks the product_vh_tab id.
     */
    public final ProductTabLayout tabLayout;

    public ProductTabViewHolder(View itemView) {
        super(itemView);
        tabLayout = itemView.findViewById(R.id.product_vh_tab);
    }

    @Override
    public void bind(Object item, int position) {
        // The tabs are the same for every product; the fragment listens to them directly.
    }
}
