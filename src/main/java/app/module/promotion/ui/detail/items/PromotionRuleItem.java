/*
 * Has no fields; it marks where the rule row goes, with the rule view type and a span of 2 across
 * both grid columns.
 */
package app.module.promotion.ui.detail.items;

import app.promotion.gift.PromotionItemAdapter;

/** The full-width row with the rule of a mixed promotion (its title and detail text). */
public class PromotionRuleItem implements PromotionItemAdapter.Item {

    @Override
    public int getViewType() {
        return PromotionItemAdapter.TYPE_RULE;
    }

    @Override
    public int getSpanSize() {
        return 2;
    }
}
