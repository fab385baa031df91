/*
 * Implements the discount adapter's callback without adding any methods, and only keeps a
 * reference to the discount data fragment.
 */
package app.promotion.list.ui;

import com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment;

public class DiscountDataCallback implements PromotionDiscountAdapter.Callback {

    public final PromotionDiscountDataFragment fragment;

    public DiscountDataCallback(PromotionDiscountDataFragment fragment) {
        this.fragment = fragment;
    }

}
