/*
 * Click listener for one row of the promotion basket, pairing a PromotionBasketItemViewHolder with
 * the sale page it shows. Each case reports to the holder's basketListener. Branch 0 changes or
 * adds the item depending on quantity. Branch 1 updates or removes it depending on whether the
 * select button is activated. Branch 2 reports a quantity change. A null product title is always
 * sent as the empty string.
 */
package unnamed;

import android.view.View;

import app.main.module.promotion.ui.engine.basket.PromotionBasketItemViewHolder;

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage;
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout;

import java.math.BigDecimal;

public final class PromotionBasketItemClickListener implements View.OnClickListener {
   public final int branch;
   public final Object holder;
   public final Object salePage;

   public PromotionBasketItemClickListener(int branch, Object holder, Object salePage) {
      this.branch = branch;
      this.holder = holder;
      this.salePage = salePage;
   }

   @Override
   public final void onClick(View view) {
      int branch = this.branch;
      if (branch != 0) {
         if (branch != 1) {
            if (branch != 2) {
               throw null;
            }

            // Branch 2 sends the ids as longs, together with the holder's adapter position read at
            // click time, so it matches the row's current place in the list.
            PromotionBasketLayout.ItemActionListener listener = ((PromotionBasketItemViewHolder)this.holder).basketListener;
            long salePageId = ((PromotionEngineCalculateSalePage)this.salePage).getSalePageId();
            long saleProductSKUId = ((PromotionEngineCalculateSalePage)this.salePage).getSaleProductSKUId();
            int adapterPosition = ((PromotionBasketItemViewHolder)this.holder).getAdapterPosition();
            String saleProductTitle = ((PromotionEngineCalculateSalePage)this.salePage).getSaleProductTitle();
            listener.onItemQtyChanged(salePageId, saleProductSKUId, adapterPosition, saleProductTitle != null ? saleProductTitle : "");
         } else if (((PromotionBasketItemViewHolder)this.holder).selectButton.isActivated()) {
            PromotionBasketLayout.ItemActionListener listener = ((PromotionBasketItemViewHolder)this.holder).basketListener;
            // onItemUpdate and onItemAddRequest take int ids, so the long ids are narrowed by a
            // cast that keeps the low 32 bits; for example, 4294967297 (2^32 + 1) becomes 1.
            int salePageId = (int)((PromotionEngineCalculateSalePage)this.salePage).getSalePageId();
            int saleProductSKUId = (int)((PromotionEngineCalculateSalePage)this.salePage).getSaleProductSKUId();
            String skuDisplayTitle = ((PromotionEngineCalculateSalePage)this.salePage).getSkuDisplayTitle();
            BigDecimal price = ((PromotionEngineCalculateSalePage)this.salePage).getPrice();
            String salePageImageUrl = ((PromotionEngineCalculateSalePage)this.salePage).getSalePageImageUrl();
            String saleProductTitle = ((PromotionEngineCalculateSalePage)this.salePage).getSaleProductTitle();
            listener.onItemUpdate(salePageId, saleProductSKUId, skuDisplayTitle, price, salePageImageUrl, saleProductTitle != null ? saleProductTitle : "", ((PromotionEngineCalculateSalePage)this.salePage).getMaxQty());
         } else {
            PromotionBasketItemViewHolder itemHolder = (PromotionBasketItemViewHolder)this.holder;
            itemHolder.basketListener.onItemRemoved(itemHolder.cartItem);
         }
      } else if (((PromotionEngineCalculateSalePage)this.salePage).getQty() == 1) {
         PromotionBasketLayout.ItemActionListener listener = ((PromotionBasketItemViewHolder)this.holder).basketListener;
         long salePageId = ((PromotionEngineCalculateSalePage)this.salePage).getSalePageId();
         long saleProductSKUId = ((PromotionEngineCalculateSalePage)this.salePage).getSaleProductSKUId();
         String saleProductTitle = ((PromotionEngineCalculateSalePage)this.salePage).getSaleProductTitle();
         listener.onItemChanged(salePageId, saleProductSKUId, saleProductTitle != null ? saleProductTitle : "", ((PromotionBasketItemViewHolder)this.holder).getAdapterPosition());
      } else {
         PromotionBasketLayout.ItemActionListener listener = ((PromotionBasketItemViewHolder)this.holder).basketListener;
         int salePageId = (int)((PromotionEngineCalculateSalePage)this.salePage).getSalePageId();
         int saleProductSKUId = (int)((PromotionEngineCalculateSalePage)this.salePage).getSaleProductSKUId();
         String skuDisplayTitle = ((PromotionEngineCalculateSalePage)this.salePage).getSkuDisplayTitle();
         BigDecimal price = ((PromotionEngineCalculateSalePage)this.salePage).getPrice();
         String salePageImageUrl = ((PromotionEngineCalculateSalePage)this.salePage).getSalePageImageUrl();
         String saleProductTitle = ((PromotionEngineCalculateSalePage)this.salePage).getSaleProductTitle();
         listener.onItemAddRequest(salePageId, saleProductSKUId, skuDisplayTitle, price, salePageImageUrl, saleProductTitle != null ? saleProductTitle : "", ((PromotionEngineCalculateSalePage)this.salePage).getMaxQty());
      }

   }
}
