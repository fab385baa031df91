/*
 * Forwards a clicked ApplicableActivityItem's detail to the fragment's onApplicableActivityClick
 * handler; the clicked object must be an ApplicableActivityItem or the cast throws.
 */
package i.a.productfirst.ui;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import app.shop.base.view.adapter.ItemClickListener;
import app.product.applicable.ApplicableActivityItem;

public class ApplicableActivityListener implements ItemClickListener {
    public final ProductFirstScreenFragment fragment;

    public ApplicableActivityListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object o, int i) {
        this.fragment.onApplicableActivityClick(((ApplicableActivityItem) o).detail);
    }
}
