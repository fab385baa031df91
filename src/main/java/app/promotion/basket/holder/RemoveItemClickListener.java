/*
 * Handles a tap on a basket row's delete control. It removes the item from the fragment's basket
 * manager, refreshes the fragment's basket state for that sale page, and then logs a remove-item
 * analytics event. It reaches the fragment by casting the holder's listener to
 * PromoteDetailFragment.Callback. The holder must therefore have been built with that callback
 * type, or the cast throws ClassCastException.
 */
package app.promotion.basket.holder;

import android.view.View;

import com.torlanix.data.model.promotion.basket.item.BasicBasketTelreMex;
import com.torlanix.module.promotion.ui.v2.PromoteDetailFragment;

import com.torlanix.shop.s039996.R;
import app.tracking.AnalyticsTracker;

public class RemoveItemClickListener implements View.OnClickListener {

    public final BasketItemViewHolder holder;
    public final BasicBasketTelreMex salePage;

    public RemoveItemClickListener(BasketItemViewHolder holder, BasicBasketTelreMex salePage) {
        this.holder = holder;
        this.salePage = salePage;
    }

    @Override
    public void onClick(View view) {
        this.salePage.getTitle();
        PromoteDetailFragment.Callback callback = (PromoteDetailFragment.Callback) holder.callback;
        // The adapter position is read at click time, so it reflects rows removed earlier; it is
        // NO_POSITION (-1) if the holder is no longer bound.
        callback.fragment.basketManager.removeItem(
            this.salePage.getSalePageId(),
            this.salePage.getSaleProductSKUId(),
            this.holder.getAdapterPosition()
        );
        PromoteDetailFragment.updateBasketState(
            callback.fragment,
            this.salePage.getSalePageId()
        );

        // Shopping-cart mode only changes the analytics category; the action and the label (the
        // sale page id) are the same in both branches.
        if (callback.fragment.isShoppingCart) {
            AnalyticsTracker.getInstance().sendEventParts(
                callback.fragment.getString(R.string.ga_category_promotepagev2_shoppingcart),
                callback.fragment.getString(R.string.ga_action_remove_item),
                String.valueOf(this.salePage.getSalePageId())
            );
        } else {
            AnalyticsTracker.getInstance().sendEventParts(
                callback.fragment.getString(R.string.ga_category_promotepagev2),
                callback.fragment.getString(R.string.ga_action_remove_item),
                String.valueOf(this.salePage.getSalePageId())
            );
        }
    }
}
