/*
 * Shows the category text of a ProductCategoryTreeModel in a single text view; opening the tree is
 * not handled in this class.
 */
package app.main.product.secondscreen.viewholder;

import android.view.View;
import android.widget.TextView;

import app.R;
import app.main.product.secondscreen.model.ProductCategoryTreeModel;
import app.ui.holder.BaseViewHolder;

/**
 * The product's category row, which opens the category tree.
 */
public class CategoryTreeViewHolder extends BaseViewHolder {
    public final TextView textView;

    public CategoryTreeViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.product_vh_text);
    }

    @Override
    public void bind(Object item, int position) {
        // Casts without checking, so another item type throws ClassCastException.
        textView.setText(((ProductCategoryTreeModel) item).categoryText);
    }
}
