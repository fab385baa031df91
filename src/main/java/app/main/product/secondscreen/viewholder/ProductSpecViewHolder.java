/*
 * Rebuilds a vertical list of plain TextViews from a ProductSpecModel on each bind, one view per
 * specification property.
 */
package app.main.product.secondscreen.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import app.main.product.secondscreen.model.ProductSpecModel;
import com.torlanix.data.model.salepage.SalePageNotKeyProperty;
import app.ui.holder.BaseViewHolder;

/**
 * Lists the product's specification, one property per row.
 */
public class ProductSpecViewHolder extends BaseViewHolder {
    public final LinearLayout listView;

    public ProductSpecViewHolder(View itemView) {
        super(itemView);
        listView = itemView.findViewById(R.id.product_vh_spec_list);
    }

    @Override
    public void bind(Object item, int position) {
        // Clears the rows of the product this recycled holder showed before; without this they
        // would pile up.
        listView.removeAllViews();
        for (SalePageNotKeyProperty property : ((ProductSpecModel) item).properties) {
            // For title Material with content Cotton and Linen, the row reads Material, Cotton and
            // Linen on three lines. Null content leaves just the title and a line break.
            TextView row = new TextView(itemView.getContext());
            // its title, then its lines of content
            row.setText(property.Title + "\n" + String.join("\n", property.ContentList == null ? new String[0] : property.ContentList));
            listView.addView(row);
        }
    }
}
