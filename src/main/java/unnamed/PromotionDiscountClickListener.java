/*
 * Click listener for a promotion discount list row. Both cases read the holder's callback. If it
 * is set, they navigate the DiscountDataCallback's fragment to the item's promotion id and nav
 * type, then send a tracking event. The category and action are the same in both cases; only the
 * label differs, picture for branch 1 and other for branch 0.
 */
package unnamed;

import android.view.View;

import com.torlanix.shop.s039996.R;
import app.promotion.list.ui.DiscountDataCallback;
import app.promotion.list.ui.Callback;
import promotion.discount.ui.holder.PromotionDiscountViewHolder;
import promotion.model.PromotionListItemWrapper;
import promotion.model.PromotionNavType;
import app.tracking.AnalyticsTracker;

import com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment;

public final class PromotionDiscountClickListener implements View.OnClickListener {
   public final int branch;
   public final Object holder;
   public final Object item;

   public PromotionDiscountClickListener(int branch, Object holder, Object item) {
      this.branch = branch;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      int branch = this.branch;
      if (branch != 0) {
         if (branch != 1) {
            throw null;
         }

         Callback callback = ((PromotionDiscountViewHolder)this.holder).callback;
         // A null callback makes the tap do nothing: there is no navigation and no event.
         if (callback != null) {
            PromotionListItemWrapper wrapper = (PromotionListItemWrapper)this.item;
            int promotionId = wrapper.getPromotionId();
            PromotionNavType navType = wrapper.getNavType();
            // The holder's callback must be a DiscountDataCallback; the cast throws
            // ClassCastException for any other Callback implementation.
            DiscountDataCallback dataCallback = (DiscountDataCallback)callback;
            PromotionDiscountDataFragment.navigateToPromotion(dataCallback.fragment, promotionId, navType);
            // Tracking is sent after navigation. Its strings come from the fragment's resources,
            // so the fragment must still be attached for getString to succeed.
            AnalyticsTracker.getInstance().sendEventParts(dataCallback.fragment.getString(R.string.ga_category_promotion_discount_list), dataCallback.fragment.getString(R.string.ga_action_promotion_discount_list_click_item), dataCallback.fragment.getString(R.string.ga_label_promotion_discount_list_click_item_picture));
         }
      } else {
         Callback callback = ((PromotionDiscountViewHolder)this.holder).callback;
         if (callback != null) {
            PromotionListItemWrapper wrapper = (PromotionListItemWrapper)this.item;
            int promotionId = wrapper.getPromotionId();
            PromotionNavType navType = wrapper.getNavType();
            DiscountDataCallback dataCallback = (DiscountDataCallback)callback;
            PromotionDiscountDataFragment.navigateToPromotion(dataCallback.fragment, promotionId, navType);
            AnalyticsTracker.getInstance().sendEventParts(dataCallback.fragment.getString(R.string.ga_category_promotion_discount_list), dataCallback.fragment.getString(R.string.ga_action_promotion_discount_list_click_item), dataCallback.fragment.getString(R.string.ga_label_promotion_discount_list_click_item_other));
         }
      }

   }
}
