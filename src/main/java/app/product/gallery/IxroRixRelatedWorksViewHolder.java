/*
 * Fills a horizontal container with one card view per work in the model, building each card in
 * code on every bind. Each card copies the work's staff name, brand, height and image. The card's
 * tap handler reaches the model's listener and passes that card's work on.
 */
package app.product.gallery;

import android.view.View;
import android.widget.LinearLayout;

import com.torlanix.data.model.cms.model.data.CmsIxroRixItem;
import com.torlanix.ixrorix.IxroRixItemView;

import app.R;
import app.ixrorix.model.IxroRixRelatedWorksModel;
import app.ui.holder.BaseViewHolder;

/**
 * The staff board row of the product page: one card per work that shows the product, in a
 * horizontal row; a tap on a card hands its work to the model's listener.
 */
public class IxroRixRelatedWorksViewHolder extends BaseViewHolder {

    public final LinearLayout container;

    public IxroRixRelatedWorksViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.viewholder_product_board_container);
    }

    @Override
    public void bind(Object item, int position) {
        final IxroRixRelatedWorksModel model = (IxroRixRelatedWorksModel) item;
        // Old cards are removed first, because a recycled holder keeps the cards of its previous
        // item.
        container.removeAllViews();
        // model.items must be non-null here; an empty list leaves the row empty.
        for (final CmsIxroRixItem work : model.items) {
            IxroRixItemView card = new IxroRixItemView(itemView.getContext());
            card.setStaffName(work.getStaffName());
            card.setBrandName(work.getBrandName());
            card.setStaffHeight(work.getModelHeight());
            card.setImage(work.getImageUrl());
            card.setMargin(8f, 0f, 0f);
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read from the model at tap time, so one set or cleared after
                    // binding still counts. With none set, the tap does nothing.
                    if (model.listener != null) {
                        model.listener.onItemLoaded(work);
                    }
                }
            });
            container.addView(card);
        }
    }
}
