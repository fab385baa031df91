/*
 * Holds only the cart list's promotion click callback; the private constructor stops the outer
 * class itself from being instantiated.
 */
package app.core.module.shoppingcart.ui.adapter;

/**
 * Callbacks of the cart's sale page list.
 */
public final class CheckSalePageAdapter {
    private CheckSalePageAdapter() {
    }

    public interface CartSalePageListener {
        /** promotionType is one of "ReachQty", "TotalPrice", "TotalQty" or "PromotionEngine". */
        void onPromotionClick(Integer promotionId, String promotionType);
    }
}
