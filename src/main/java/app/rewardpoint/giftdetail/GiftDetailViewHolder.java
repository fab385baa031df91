/*
 * View holders for the gift detail list. The abstract base gives each holder a bind(item,
 * position) method that GiftDetailAdapter calls, and two subclasses cover the top item and the
 * gift rows. Both subclasses store the bound item and run its clickAction on a tap, so the click
 * behavior is supplied by the item rather than the holder.
 */
package app.rewardpoint.giftdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.rewardpoint.item.GiftDetailItem;
import app.rewardpoint.item.GiftItem;
import app.rewardpoint.item.GiftTopItem;
import app.util2.ImageLoader;
import app.util3.CommonHelpers;

public abstract class GiftDetailViewHolder<T extends GiftDetailItem> extends RecyclerView.ViewHolder {
    public GiftDetailViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T t, int position);

    public static class GiftItemViewHolder extends GiftDetailViewHolder implements View.OnClickListener {
        public GiftItem item;
        public ImageView picView;
        public TextView nameText;
        public TextView exchangeText;
        public ImageView disableMask;
        public TextView canExchangeText;

        public GiftItemViewHolder(View v) {
            super(v);
            this.nameText = v.findViewById(R.id.reward_name_item_title);
            this.exchangeText = v.findViewById(R.id.reward_exchange_text);
            this.picView = v.findViewById(R.id.reward_list_item_pic);
            this.disableMask = v.findViewById(R.id.reward_list_item_disable_mask);
            this.canExchangeText = v.findViewById(R.id.reward_can_exchange_text);
        }

        @Override
        public void bind(GiftDetailItem item, int position) {
            // The cast relies on the adapter creating this holder only for gift-row view types.
            GiftItem giftItem = (GiftItem) item;
            this.item = giftItem;
            nameText.setText(giftItem.name);
            exchangeText.setText(String.valueOf(giftItem.point) + ApiClientManager.getAppResources().getString(R.string.rewardpoint_bottom_pointtext));
            ImageLoader.with(itemView.getContext()).load(CommonHelpers.newBuilderWithString("https:").append(giftItem.imageUrl).toString(), this.picView);
            // canExchange is decided by whoever built the item; this holder only changes the
            // styling and clickability to match it.
            if (giftItem.canExchange) {
                disableMask.setVisibility(View.GONE);
                canExchangeText.setText(R.string.reward_can_exchange_lint_text);
                canExchangeText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                canExchangeText.setBackgroundResource(R.drawable.bg_reward_exchange_item);
                // The holder itself is the listener, so a tap reads whichever item is bound at
                // that moment. Disabled rows clear the listener so a recycled holder does not stay
                // clickable.
                canExchangeText.setOnClickListener(this);
            } else {
                disableMask.setVisibility(View.VISIBLE);
                canExchangeText.setText(R.string.reward_not_exchange_lint_text);
                canExchangeText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.cms_color_black_40));
                canExchangeText.setBackgroundResource(R.drawable.bg_reward_not_exchange_item);
                canExchangeText.setOnClickListener(null);
            }
        }

        @Override
        public void onClick(View v) {
            // Ignores taps that arrive before the first bind, and taps on items that have no
            // action.
            if (item == null) return;
            if (item.clickAction != null) {
                item.clickAction.run();
            }
        }
    }

    public static class GiftTopViewHolder extends GiftDetailViewHolder implements View.OnClickListener {

        public GiftTopItem item;

        public GiftTopViewHolder(View v) {
            super(v);
            // The whole row is registered once here. The action comes from whichever item is bound
            // later.
            v.setOnClickListener(this);
        }

        @Override
        public void bind(GiftDetailItem item, int position) {
            this.item = (GiftTopItem) item;
        }

        @Override
        public void onClick(View v) {
            if (item == null) return;
            if (item.clickAction != null) {
                item.clickAction.run();
            }
        }
    }
}
