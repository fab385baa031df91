/*
 * Adapts the list's generic click to the product fragment's promotion handler.
 */
package app.core.salepage.firstscreen;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import app.product.applicable.ApplicableActivityItem;

/**
 * A tapped promotion row of the product page opens that promotion.
 */
public class ItemClickListener implements app.core.base.ui.list.ItemClickListener {

    public final ProductFirstScreenFragment fragment;

    public ItemClickListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object data, int position) {
        // data must be an ApplicableActivityItem, or the cast throws; position is not used.
        fragment.onApplicableActivityClick(((ApplicableActivityItem) data).detail);
    }
}
