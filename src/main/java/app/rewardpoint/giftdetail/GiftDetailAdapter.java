/*
 * Recycler adapter for the gift detail screen. It mixes a top item with gift rows and uses each
 * item's getType() as the view type. Binding is left to each holder's bind method.
 */
package app.rewardpoint.giftdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.shop.s039996.R;
import app.rewardpoint.item.GiftDetailItem;

import java.util.ArrayList;

public class GiftDetailAdapter extends RecyclerView.Adapter {
    /**
     * Filled by the caller. Nothing here calls notify, so the caller must notify the adapter after
     * changing the list.
     */
    public ArrayList<GiftDetailItem> items = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 builds the top holder. Type 1 and any other value build a gift row, so every type
        // yields a holder.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.reward_gift_top_item, parent, false);
                return new GiftDetailViewHolder.GiftTopViewHolder(view);
            case 1:
            default:
                view = inflater.inflate(R.layout.reward_gift_detail_list_item, parent, false);
                return new GiftDetailViewHolder.GiftItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftDetailViewHolder viewHolder = (GiftDetailViewHolder) holder;
        viewHolder.bind(this.items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
