/*
 * Wraps one applicable-activity detail model as a product view tag, with a mutable selected flag
 * kept beside the fixed detail.
 */
package app.product.applicable;

import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

import app.salepage.ProductViewTag;

public class ApplicableActivityItem implements ProductViewTag {
    public final ProductApplicableActivityDetailModel detail;
    public boolean selected;

    public ApplicableActivityItem(ProductApplicableActivityDetailModel detail) {
        this.detail = detail;
    }
}
