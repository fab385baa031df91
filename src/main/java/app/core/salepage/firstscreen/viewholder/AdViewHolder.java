/*
 * Shows an AdItem's text in its single text view. bind casts the item, so it must only get AdItem
 * rows.
 */
package app.core.salepage.firstscreen.viewholder;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.core.salepage.firstscreen.model.AdItem;
import app.ui.holder.BaseViewHolder;

/**
 * The product's advertising text.
 */
public class AdViewHolder extends BaseViewHolder {

    public final TextView textView;

    public AdViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.product_vh_text);
    }

    @Override
    public void bind(Object item, int position) {
        textView.setText(((AdItem) item).text);
    }
}
