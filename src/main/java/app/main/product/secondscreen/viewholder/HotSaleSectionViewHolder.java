/*
 * Puts a ProductHotSaleModel's title into the text view with id product_vh_text, the same id the
 * other text rows use.
 */
package app.main.product.secondscreen.viewholder;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.main.product.secondscreen.model.ProductHotSaleModel;
import app.ui.holder.BaseViewHolder;

/**
 * The title above a group of recommended products.
 */
public class HotSaleSectionViewHolder extends BaseViewHolder {
    public final TextView textView;

    public HotSaleSectionViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.product_vh_text);
    }

    @Override
    public void bind(Object item, int position) {
        // Each bind rewrites the text, so a recycled holder keeps no old title.
        textView.setText(((ProductHotSaleModel) item).title);
    }
}
