/*
 * Shows the SKU row's label. The label depends only on whether the product can be bought: an
 * enabled row with the choose prompt, or a disabled row with the unavailable text.
 */
package app.core.salepage.firstscreen.viewholder;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.core.salepage.firstscreen.model.SkuItem;
import app.ui.holder.BaseViewHolder;

/**
 * The SKU choice row of the product page; a tap opens the SKU picker when the product can be bought.
 */
public class SkuViewHolder extends BaseViewHolder {

    public final TextView textView;

    public SkuViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.product_vh_text);
    }

    @Override
    public void bind(Object item, int position) {
        // The adapter must pass a SkuItem for this row; any other item fails the cast with a
        // ClassCastException.
        SkuItem sku = (SkuItem) item;
        textView.setEnabled(sku.isBuyable);
        textView.setText(sku.isBuyable ? R.string.product_choose_sku : R.string.product_sku_unavailable);
    }
}
