/*
 * Binds a pull-up list row by showing or hiding its prompt text according to the item's isVisible
 * flag.
 */
package app.product.gallery;

import android.view.View;
import android.widget.TextView;

import com.torlanix.shop.s039996.R;
import app.ui.holder.BaseViewHolder;
import app.ixrorix.model.PullUpItem;

public class PullUpViewHolder extends BaseViewHolder {

    public TextView pullUpText;

    public PullUpViewHolder(View itemView) {
        super(itemView);
        pullUpText = itemView.findViewById(R.id.viewholder_product_please_pull_up_textview);
    }

    @Override
    public void bind(Object item, int position) {
        // The bound item must be a PullUpItem, or the cast throws.
        updateVisibility((PullUpItem) item);
    }

    public void updateVisibility(PullUpItem item) {
        if(item.isVisible) {
            pullUpText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the text's space, so the row size stays the same
            // when the prompt is hidden.
            pullUpText.setVisibility(View.INVISIBLE);
        }
    }
}
