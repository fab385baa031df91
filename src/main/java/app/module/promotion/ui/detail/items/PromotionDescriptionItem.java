/*
 * Carries no data: only the description view type and a span of 2, the whole grid row, where sale
 * page items take 1.
 */
package app.module.promotion.ui.detail.items;

import app.promotion.gift.PromotionItemAdapter;

/** The full-width row with the promotion's title and detail text. */
public class PromotionDescriptionItem implements PromotionItemAdapter.Item {

    @Override
    public int getViewType() {
        return PromotionItemAdapter.TYPE_DESCRIPTION;
    }

    @Override
    public int getSpanSize() {
        return 2;
    }
}
