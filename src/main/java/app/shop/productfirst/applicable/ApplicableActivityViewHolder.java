/*
 * Shows one promotion's label and title and reports taps through the hosting view.
 */
package app.shop.productfirst.applicable;

import android.view.View;
import android.widget.TextView;

import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

import app.R;
import app.ui.holder.BaseViewHolder;

/**
 * A promotion row of the applicable promotions dialog: its label and title; a tap goes to the
 * dialog's view.
 */
public class ApplicableActivityViewHolder extends BaseViewHolder {

    public final ApplicableActivityView host;
    public final TextView labelView;
    public final TextView titleView;

    public ApplicableActivityViewHolder(View itemView, ApplicableActivityView host) {
        super(itemView);
        this.host = host;
        labelView = itemView.findViewById(R.id.product_activity_label);
        titleView = itemView.findViewById(R.id.product_activity_title);
    }

    @Override
    public void bind(Object item, int position) {
        // The item must be a ProductApplicableActivityDetailModel; any other type fails this cast
        // with a ClassCastException.
        final ProductApplicableActivityDetailModel model = (ProductApplicableActivityDetailModel) item;
        labelView.setText(model.label);
        titleView.setText(model.title);
        // Set on every bind because the row view is recycled for other promotions; the listener is
        // looked up on the host at tap time, and a tap with no listener set does nothing.
        itemView.setOnClickListener(v -> {
            if (host.activityClickListener != null) {
                host.activityClickListener.onActivityClick(model);
            }
        });
    }
}
