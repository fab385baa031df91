/*
 * A class with no instances that only scopes the nested click interface.
 */
package app.core.salepage.applicable;

import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

/**
 * Lists of the promotions that apply to a product.
 */
public final class ApplicableActivityAdapter {
    private ApplicableActivityAdapter() {
    }

    /**
     * Told which applicable promotion was tapped.
     */
    public interface OnItemClickListener {
        void onApplicableActivityClick(ProductApplicableActivityDetailModel item);
    }
}
