/*
 * Shows a product's attribute tags as plain text lines in a vertical container, one TextView built
 * in code per tag. Each bind clears the container and rebuilds every line from the model.
 */
package app.product.gallery;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.graphql.api.Android_nununiDataQuery;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.ixrorix.model.AwooTagModel;
import app.ui.holder.BaseViewHolder;

/**
 * The product attribute tags row of the product page: one line per tag, its name followed by its
 * values.
 */
public class AwooTagViewHolder extends BaseViewHolder {

    public final LinearLayout container;

    public AwooTagViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.viewholder_product_awoo_tag_container);
    }

    @Override
    public void bind(Object item, int position) {
        AwooTagModel model = (AwooTagModel) item;
        // The container is cleared first because a recycled holder still holds the lines of the
        // product it showed before. A null tag list then leaves the row empty.
        container.removeAllViews();
        if (model.tags == null) {
            return;
        }
        for (Android_nununiDataQuery.Tag tag : model.tags) {
            List<String> values = new ArrayList<>();
            if (tag.getTextList() != null) {
                for (String value : tag.getTextList()) {
                    // a value that is the tag's own text (a tag's key) is not said twice
                    if (value != null && !value.equals(tag.getText())) {
                        values.add(value);
                    }
                }
            }
            TextView line = new TextView(itemView.getContext());
            String name = tag.getText() != null ? tag.getText() : "";
            // For example, text "Color" with values ["Color", "Red", null, "Blue"] gives "Color:
            // Red, Blue". With no values left only the name shows, and a null name becomes an
            // empty string.
            line.setText(values.isEmpty() ? name : name + ": " + TextUtils.join(", ", values));
            container.addView(line);
        }
    }
}
