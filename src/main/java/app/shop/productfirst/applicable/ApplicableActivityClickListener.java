/*
 * Forwards a tapped promotion from the dialog's view to the dialog's listener, closing the dialog
 * first.
 */
package app.shop.productfirst.applicable;

import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

/**
 * A promotion tapped in the dialog closes the dialog and goes to the dialog's listener.
 */
public class ApplicableActivityClickListener implements ApplicableActivityView.OnActivityClickListener {

    public final ApplicableActivityDialog dialog;

    public ApplicableActivityClickListener(ApplicableActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onActivityClick(ProductApplicableActivityDetailModel item) {
        // Dismissed before forwarding, so the listener runs with the dialog already closed; with
        // no listener set, the tap only closes it.
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onApplicableActivityClick(item);
        }
    }
}
