/*
 * Recycler adapter that lists reward gifts and enables the exchange button only for gifts the user
 * can afford. onCreateViewHolder inflates a gift row into a GiftViewHolder. onBindViewHolder fills
 * in the name, point cost and image, then compares the gift's cost with the userPoint fixed at
 * construction. A tap on an enabled button goes through GiftViewHolder.onExchangeClick, which logs
 * an analytics event and opens the location wizard with the gift's details and the fragment's
 * store list.
 */
package app.rewardpoint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.reward.RewardPointGiftList;
import com.torlanix.reward.RewardPointGiftListFragment;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.prompt.CoroutineUtils;
import app.tracking.AnalyticsTracker;
import app.util2.ImageLoader;
import app.util3.CommonHelpers;

import java.util.ArrayList;
import java.util.List;

public class RewardPointGiftAdapter extends RecyclerView.Adapter {

    /**
     * Receives exchange taps. It must be the RewardPointGiftListFragment, because onExchangeClick
     * casts it to read the fragment's title and store list.
     */
    public OnExchangeClickListener listener;

    /**
     * The constructor replaces this empty default with the caller's list reference, so the adapter
     * displays that same list object.
     */
    public List<RewardPointGiftList> giftList = new ArrayList<>();

    /**
     * Balance compared against each gift's cost. It is set only at construction, so a changed
     * balance needs a new adapter or a direct write to this field.
     */
    public int userPoint;

    /**
     * Has no methods; it only types the listener that onExchangeClick later casts.
     */
    public interface OnExchangeClickListener {

    }

    public RewardPointGiftAdapter(List<RewardPointGiftList> list, int userPoint, OnExchangeClickListener listener) {
        giftList = list;
        this.userPoint = userPoint;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reward_gift_detail_list_item, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftViewHolder viewHolder = (GiftViewHolder) holder;
        final RewardPointGiftList list = giftList.get(position);
        int userPoint = this.userPoint;
        final OnExchangeClickListener listener = this.listener;
        viewHolder.nameText.setText(list.getName());
        // The cost text is the number followed by the localized point suffix, for example 150
        // followed by that string.
        viewHolder.pointText.setText(String.valueOf(list.getPoint()) + ApiClientManager.getAppResources().getString(R.string.rewardpoint_bottom_pointtext));
        ImageLoader.with(viewHolder.itemView.getContext())
                .load(CommonHelpers.newBuilderWithString("https:").append(list.getImageUrl()).toString(), viewHolder.picView);

        // Equality counts as affordable. A 100-point gift with a balance of 100 is enabled; a
        // 101-point gift is not.
        if (list.getPoint() <= userPoint) {
            viewHolder.disableMask.setVisibility(View.GONE);
            viewHolder.exchangeText.setText(R.string.reward_can_exchange_lint_text);
            viewHolder.exchangeText.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.white));
            viewHolder.exchangeText.setBackgroundResource(R.drawable.bg_reward_exchange_item);
            viewHolder.exchangeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GiftViewHolder.onExchangeClick(listener, list, v);
                }
            });
        } else {
            viewHolder.disableMask.setVisibility(View.VISIBLE);
            viewHolder.exchangeText.setText(R.string.reward_not_exchange_lint_text);
            viewHolder.exchangeText.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.cms_color_black_40));
            viewHolder.exchangeText.setBackgroundResource(R.drawable.bg_reward_not_exchange_item);
            // Holders are recycled, so clearing the listener stops a disabled row from keeping the
            // handler of an affordable gift bound to it earlier.
            viewHolder.exchangeText.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return giftList.size();
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder  {

        public TextView nameText;

        public TextView pointText;

        public ImageView disableMask;

        public TextView exchangeText;

        public ImageView picView;

        public GiftViewHolder(View itemView) {
            super(itemView);
            this.picView = itemView.findViewById(R.id.reward_list_item_pic);
            this.nameText = itemView.findViewById(R.id.reward_name_item_title);
            this.pointText = itemView.findViewById(R.id.reward_exchange_text);
            this.disableMask = itemView.findViewById(R.id.reward_list_item_disable_mask);
            this.exchangeText = itemView.findViewById(R.id.reward_can_exchange_text);
        }

        /**
         * Picks the analytics label by comparing the fragment title with the all-gifts title
         * string. That title logs the select label and any other title logs the single label.
         * After logging, it opens the location wizard with the gift's id, name, image, barcode,
         * barcode type and store list.
         */
        public static void onExchangeClick(OnExchangeClickListener listener, RewardPointGiftList list, View v) {
            if (listener != null) {
                RewardPointGiftListFragment fragment = (RewardPointGiftListFragment) listener;
                if (fragment.title.equals(ApiClientManager.getAppResources().getString(R.string.reward_all_choose_gift_title_text))) {
                    AnalyticsTracker.getInstance().sendEventParts(fragment.getString(R.string.ga_category_reward_point),
                            fragment.getString(R.string.ga_action_btn_press),
                            fragment.getString(R.string.ga_label_select_exchange_reward_free_gift));
                } else {
                    AnalyticsTracker.getInstance().sendEventParts(fragment.getString(R.string.ga_category_reward_point),
                            fragment.getString(R.string.ga_action_btn_press),
                            fragment.getString(R.string.ga_label_single_exchange_reward_free_gift));
                }
                CoroutineUtils.openLocationWizardRewardPoint(fragment.getActivity(),
                        list.getId(),
                        list.getName(),
                        list.getImageUrl(),
                        list.getBarCode(),
                        list.getBarCodeTypeDef(),
                        fragment.storeList);
            }
        }
    }
}
