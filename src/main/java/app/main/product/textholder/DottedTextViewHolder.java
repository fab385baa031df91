/*
 * Shows any product text item after a leading bullet, using SimpleHeaderViewHolder's text lookup.
 */
package app.main.product.textholder;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.ui.holder.BaseViewHolder;

/**
 * A bulleted text row of the product page, such as one product feature.
 */
public class DottedTextViewHolder extends BaseViewHolder {
    public final TextView textView;

    public DottedTextViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.product_vh_text);
    }

    @Override
    public void bind(Object item, int position) {
        // An item type that textOf does not know gives just the bullet and a space.
        textView.setText("\u2022 " + SimpleHeaderViewHolder.textOf(item));
    }
}
