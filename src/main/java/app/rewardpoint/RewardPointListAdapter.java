/*
 * Recycler adapter for the list of reward point activities. Each row shows the activity name, its
 * start-to-end period, the exchange deadline text and an image. Taps go through a
 * RewardPointClickListener built for that row. The formatted date strings are also stored on the
 * view holder during binding.
 */
package app.rewardpoint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.reward.RewardPointList;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.prompt.AppUtils;
import app.rewardpoint.info.RewardPointInfo;
import app.util2.ImageLoader;
import app.util3.CommonHelpers;

import java.util.Date;
import java.util.List;

public class RewardPointListAdapter extends RecyclerView.Adapter {

    public OnRewardItemClickListener listener;

    /**
     * Held by reference, so getItemCount reports the current size of the caller's list.
     */
    public List<RewardPointList> rewardList;

    /**
     * Has no methods; it only types the listener that RewardPointClickListener casts to the list
     * fragment.
     */
    public interface OnRewardItemClickListener {

    }

    public RewardPointListAdapter(List<RewardPointList> rewardList, OnRewardItemClickListener listener) {
        this.rewardList = rewardList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rewardpoint_list_item, parent, false);
        return new RewardPointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RewardPointViewHolder viewHolder = (RewardPointViewHolder) holder;
        RewardPointList rewardPoint = rewardList.get(position);
        OnRewardItemClickListener listener = this.listener;
        viewHolder.nameText.setText(rewardPoint.getName());
        // The getTimeLong values are wrapped in Date, so they are read as epoch milliseconds.
        // Start and end use RewardPointInfo.getDateFormat(), while the exchange end uses the
        // pattern in the dateFormatRes string resource, so the two formats can differ.
        viewHolder.startDate = AppUtils.formatDate(new Date(rewardPoint.getStartDate().getTimeLong()), RewardPointInfo.getDateFormat());
        viewHolder.endDate = AppUtils.formatDate(new Date(rewardPoint.getEndDate().getTimeLong()), RewardPointInfo.getDateFormat());
        viewHolder.exchangeEndDate = AppUtils.formatDate(new Date(rewardPoint.getExchangeEndDate().getTimeLong()), ApiClientManager.getAppResources().getString(RewardPointInfo.dateFormatRes));
        // The period shows as start, "~", end, for example "A~B".
        viewHolder.dateText.setText(viewHolder.startDate + "~" + viewHolder.endDate);
        // The exchange end string is substituted into the rewardpoint_gift_date template.
        viewHolder.giftDateText.setText(ApiClientManager.appContext.getString(R.string.rewardpoint_gift_date, viewHolder.exchangeEndDate));
        ImageLoader.with(viewHolder.itemView.getContext()).load(CommonHelpers.newBuilderWithString("https:").append(rewardPoint.getImageUrl()).toString(), viewHolder.picView);
        // A fresh listener on each bind ties the tap to this row's data, so a recycled holder
        // never opens the activity it showed before.
        viewHolder.itemView.setOnClickListener(new RewardPointClickListener(viewHolder, listener, rewardPoint));
    }

    @Override
    public int getItemCount() {
        return this.rewardList.size();
    }

    public static class RewardPointViewHolder extends RecyclerView.ViewHolder  {

        /**
         * Set in the constructor to the same view that the inherited itemView holds.
         */
        public View itemView;

        // 活動起始日
        public String startDate;

        // 活動結束日
        public String endDate;

        // 兌換結束日
        public String exchangeEndDate;

        public ImageView picView;

        public TextView nameText;

        public TextView dateText;

        public TextView giftDateText;

        public RewardPointViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.picView = itemView.findViewById(R.id.rewardpoint_img);
            this.nameText = itemView.findViewById(R.id.reward_activity_name);
            this.dateText = itemView.findViewById(R.id.reward_activity_date);
            this.giftDateText = itemView.findViewById(R.id.reward_activity_giftdate);
        }
    }
}
