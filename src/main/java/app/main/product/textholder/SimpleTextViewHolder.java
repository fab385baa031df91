/*
 * Fills a product page text row: the TextView is looked up once when the holder is built, and each
 * bind sets its text from the bound item through SimpleHeaderViewHolder.textOf.
 */
package app.main.product.textholder;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.ui.holder.BaseViewHolder;

/**
 * A plain text row of the product page.
 */
public class SimpleTextViewHolder extends BaseViewHolder {
    public final TextView textView;

    public SimpleTextViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.product_vh_text);
    }

    @Override
    public void bind(Object item, int position) {
        textView.setText(SimpleHeaderViewHolder.textOf(item));
    }
}
