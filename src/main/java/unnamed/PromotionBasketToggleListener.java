/*
 * Click listener that toggles the promotion basket of a PromotionBasketLayout. Both cases first
 * log a tracker event naming the tapped control, then open the basket if its container is GONE and
 * close it otherwise.
 */
package unnamed;

import android.view.View;

import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout;

public final class PromotionBasketToggleListener implements View.OnClickListener {
   public final int branch;
   public final Object layout;

   public PromotionBasketToggleListener(int branch, Object layout) {
      this.branch = branch;
      this.layout = layout;
   }

   @Override
   public final void onClick(View view) {
      int branch = this.branch;
      if (branch != 0) {
         if (branch != 1) {
            throw null;
         }

         // The tracker and the basket container are reached through the layout's static access
         // helpers, not through fields on this listener.
         PromotionBasketLayout.accessTracker((PromotionBasketLayout)this.layout).onTrackEvent("basketCalculateLayout");
         // A hidden container opens, and any other visibility, including INVISIBLE, closes it.
         if (PromotionBasketLayout.accessBasketContainer((PromotionBasketLayout)this.layout).getVisibility() == View.GONE) {
            ((PromotionBasketLayout)this.layout).animateBasketState(PromotionBasketLayout.BasketState.OpenBasket);
         } else {
            ((PromotionBasketLayout)this.layout).animateBasketState(PromotionBasketLayout.BasketState.CloseBasket);
         }
      } else {
         // Branch 0 is tracked as basketSwitch and branch 1 as basketCalculateLayout. Their open
         // and close logic is identical, so a change to one should be made in both.
         PromotionBasketLayout.accessTracker((PromotionBasketLayout)this.layout).onTrackEvent("basketSwitch");
         if (PromotionBasketLayout.accessBasketContainer((PromotionBasketLayout)this.layout).getVisibility() == View.GONE) {
            ((PromotionBasketLayout)this.layout).animateBasketState(PromotionBasketLayout.BasketState.OpenBasket);
         } else {
            ((PromotionBasketLayout)this.layout).animateBasketState(PromotionBasketLayout.BasketState.CloseBasket);
         }
      }

   }
}
