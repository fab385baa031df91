/*
 * Handles clicks in the promotion basket layout: type 0 toggles the basket through its controller,
 * and type 1 animates it to the closed state.
 */
package unnamed;

import android.view.View;

import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout;

public final class PromotionBasketClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs.
    public final int type;
    public final Object basket;

    public PromotionBasketClickListener(int type, Object basket) {
        this.type = type;
        this.basket = basket;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PromotionBasketLayout.getController((PromotionBasketLayout) this.basket).toggleBasket();
                break;
            case 1:
                ((PromotionBasketLayout) this.basket).animateBasketState(PromotionBasketLayout.BasketState.CloseBasket);
                return;
            default:
                throw null;
        }
    }
}
