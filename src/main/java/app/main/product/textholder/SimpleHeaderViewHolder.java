/*
 * Shows a product text row's text in a header TextView. Its static textOf also serves
 * DottedTextViewHolder.
 */
package app.main.product.textholder;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.product.text.NonNullTextItem;
import app.product.text.SecondTextItem;
import app.product.text.TextItem;
import app.ui.holder.BaseViewHolder;

/**
 * A section header of the product page.
 */
public class SimpleHeaderViewHolder extends BaseViewHolder {
    public final TextView textView;

    public SimpleHeaderViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.product_vh_text);
    }

    @Override
    public void bind(Object item, int position) {
        // No cast here, so any item is accepted.
        textView.setText(textOf(item));
    }

    /**
     * The text of any of the product page's text rows.
     */
    public static String textOf(Object item) {
        // Checks the three text item types in turn and returns the matching one's text field.
        // Anything else, null included, gives an empty string.
        if (item instanceof TextItem) {
            return ((TextItem) item).text;
        } else if (item instanceof SecondTextItem) {
            return ((SecondTextItem) item).text;
        } else if (item instanceof NonNullTextItem) {
            return ((NonNullTextItem) item).text;
        }
        return "";
    }
}
