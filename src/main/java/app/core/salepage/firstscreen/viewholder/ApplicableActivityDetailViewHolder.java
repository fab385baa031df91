/*
 * bind casts the item to ApplicableActivityItem and shows one promotion's label and title.
 */
package app.core.salepage.firstscreen.viewholder;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.product.applicable.ApplicableActivityItem;
import app.ui.holder.BaseViewHolder;

/**
 * One promotion that applies to the product: its label and title.
 */
public class ApplicableActivityDetailViewHolder extends BaseViewHolder {

    public final TextView textView;

    public ApplicableActivityDetailViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.product_vh_text);
    }

    @Override
    public void bind(Object item, int position) {
        ApplicableActivityItem activity = (ApplicableActivityItem) item;
        // Two spaces separate label and title. Java string concatenation turns a null label or
        // title into the word null.
        textView.setText(activity.detail.label + "  " + activity.detail.title);
    }
}
