/*
 * Adapter that shows the items list, using each item's getType as the view type. Type 0 and type 1
 * get their own layouts, and any other type gets the current-points layout. Binding is chosen by
 * the item's class, not by its type number. A single Holder class serves all three layouts.
 */
package app.core.rewardpoint.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.core.R;
import app.core.rewardpoint.item.RewardDateItem;
import app.core.rewardpoint.item.RewardGiftItem;
import app.core.rewardpoint.item.RewardItem;
import app.core.rewardpoint.item.RewardPointItem;

/**
 * The my-point grid: the date header, one cell per point (reached points and gift points look
 * different) and the member's current points.
 */
public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.Holder> {
    /**
     * Callers fill and clear this list directly and must then notify the adapter. The adapter
     * keeps no copy, so the list must not change between a notify and the binds that follow it.
     */
    public final ArrayList<RewardItem> items = new ArrayList<>();

    /**
     * Every layout must contain both text ids, since each bind branch uses second and a missing
     * view would be null.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView first;
        final TextView second;

        Holder(View view) {
            super(view);
            first = view.findViewById(R.id.reward_item_first_text);
            second = view.findViewById(R.id.reward_item_second_text);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Any type other than 0 or 1 falls through to the current-points layout.
        switch (viewType) {
            case 0:
                layout = R.layout.reward_my_point_date_item;
                break;
            case 1:
                layout = R.layout.reward_my_point_cell_item;
                break;
            default:
                layout = R.layout.reward_my_point_current_item;
                break;
        }
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RewardItem item = items.get(position);
        // A RewardItem of some other class binds nothing and keeps whatever the recycled holder
        // last showed.
        if (item instanceof RewardDateItem) {
            RewardDateItem dateItem = (RewardDateItem) item;
            holder.first.setText(holder.itemView.getContext().getString(R.string.reward_point_period, dateItem.dateRange));
            holder.second.setText(holder.itemView.getContext().getString(R.string.reward_point_exchange_period, dateItem.exchangeRange));
        } else if (item instanceof RewardGiftItem) {
            RewardGiftItem giftItem = (RewardGiftItem) item;
            holder.first.setText(String.valueOf(giftItem.point));
            int background;
            // A gift point the member has reached uses bg_reward_point_gift_reached, an unreached
            // gift point uses bg_reward_point_gift, and points without a gift use the reached or
            // empty background.
            if (giftItem.hasGift) {
                background = giftItem.reached ? R.drawable.bg_reward_point_gift_reached : R.drawable.bg_reward_point_gift;
            } else {
                background = giftItem.reached ? R.drawable.bg_reward_point_reached : R.drawable.bg_reward_point_empty;
            }
            // The background, visibility and listener are set on every bind, because type 1
            // holders are recycled between reached and unreached points and between points with
            // and without gifts.
            holder.first.setBackgroundResource(background);
            holder.second.setVisibility(giftItem.hasGift ? View.VISIBLE : View.GONE);
            // A null listener clears one that a recycled holder may still carry from an earlier
            // gift cell.
            holder.itemView.setOnClickListener(giftItem.clickListener);
        } else if (item instanceof RewardPointItem) {
            RewardPointItem pointItem = (RewardPointItem) item;
            holder.first.setText(holder.itemView.getContext().getString(R.string.reward_point_current, pointItem.point));
            holder.second.setVisibility(View.GONE);
        }
    }
}
