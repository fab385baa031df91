/*
 * bind casts the item to ApplicableActivityHeaderItem and turns its count into a plural string.
 */
package app.core.salepage.firstscreen.viewholder;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.core.salepage.firstscreen.model.ApplicableActivityHeaderItem;
import app.ui.holder.BaseViewHolder;

/**
 * The header above the promotions that apply to the product, with their number.
 */
public class ApplicableActivityHeaderViewHolder extends BaseViewHolder {

    public final TextView textView;

    public ApplicableActivityHeaderViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.product_vh_text);
    }

    @Override
    public void bind(Object item, int position) {
        int count = ((ApplicableActivityHeaderItem) item).count;
        // count is passed twice: first to pick the locale's plural form, then as the number filled
        // into it. A count of 1 and a count of 3 can therefore pick different wordings.
        textView.setText(itemView.getResources().getQuantityString(R.plurals.product_applicable_activity_count, count, count));
    }
}
