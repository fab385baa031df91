/*
 * Shows a reward activity and its gifts as one RecyclerView list. Data arrives through the
 * listener callback showRewardDetail, which formats the activity and exchange periods. It then
 * builds a header item followed by one item per gift and replaces the adapter's items. The adapter
 * is created with the fragment and attached in onCreateView, so data delivered before the view
 * exists stays in the adapter and shows once attached. Each gift item is flagged by whether the
 * member's points cover its cost.
 */
package com.torlanix.reward.giftdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.data.model.reward.MemberRewardPointDatum;
import com.torlanix.data.model.reward.RewardPointDetailDatum;
import com.torlanix.data.model.reward.RewardPointGiftList;
import com.torlanix.reward.RewardPointTabFragment;

import com.torlanix.shop.s039996.R;
import app.prompt.AppUtils;
import app.rewardpoint.giftdetail.GiftDetailActivityRunnable;
import app.rewardpoint.giftdetail.GiftDetailAdapter;
import app.rewardpoint.giftdetail.GiftExchangeRunnable;
import app.core.rewardpoint.item.ActivityDetailItem;
import app.rewardpoint.item.GiftDetailItem;
import app.rewardpoint.item.GiftItem;
import app.core.rewardpoint.util.DatePattern;

import java.util.ArrayList;
import java.util.Date;

public class RewardGiftDetailFragment extends RetrofitActionBarFragment implements RewardPointTabFragment.RewardPointDetailListener {
    public RecyclerView recyclerView;
    /**
     * Created once per fragment instance and reused if the view is recreated; showRewardDetail
     * swaps its item list in place.
     */
    public GiftDetailAdapter adapter = new GiftDetailAdapter();
    public ArrayList<GiftDetailItem> items;
    public String startDate, endDate, exchangeStartDate, exchangeEndDate, periodText, exchangePeriodText;
    public RewardPointDetailDatum detailDatum;
    public MemberRewardPointDatum memberRewardPointDatum;

    @Override
    public void showRewardDetail(MemberRewardPointDatum memberRewardPointDatum, RewardPointDetailDatum rewardPointDetailDatum) {
        this.detailDatum = rewardPointDetailDatum;
        this.memberRewardPointDatum = memberRewardPointDatum;
        // Each date goes from epoch milliseconds to text using the shared pattern. Each pair is
        // then joined as start~end.
        startDate = AppUtils.formatDate(new Date(detailDatum.getStartDate().getTimeLong()), DatePattern.getPattern());
        endDate = AppUtils.formatDate(new Date(detailDatum.getEndDate().getTimeLong()), DatePattern.getPattern());
        exchangeStartDate = AppUtils.formatDate(new Date(detailDatum.getExchangeStartDate().getTimeLong()), DatePattern.getPattern());
        exchangeEndDate = AppUtils.formatDate(new Date(detailDatum.getExchangeEndDate().getTimeLong()), DatePattern.getPattern());
        periodText = startDate + "~" + endDate;
        exchangePeriodText = exchangeStartDate + "~" + exchangeEndDate;
        ArrayList<RewardPointGiftList> rewardPointGiftLists = detailDatum.getRewardPointGiftLists();
        items = new ArrayList<>();
        // The activity header is always at position 0 and carries the name, description, both
        // period strings, the note and the store list.
        items.add(0, new ActivityDetailItem(detailDatum.getName(), detailDatum
                .getDescription(), periodText, exchangePeriodText, detailDatum
                .getNote(), detailDatum.getRewardPointStoreLists(),
                new GiftDetailActivityRunnable(this)));
        // gift items follow the activity detail header
        int offset = items.size();
        // offset is 1 here, so i runs from 1 to the gift count inclusive and i - offset indexes
        // gifts from 0. With 3 gifts, i = 1, 2, 3 reads gifts 0, 1, 2 into list positions 1, 2, 3.
        for (int i = offset; i <= rewardPointGiftLists.size(); i++) {
            // A gift is marked affordable when the member's points are at least its cost, so equal
            // points count. The exchange runnable receives the whole gift list plus this gift's
            // index.
            items.add(i, new GiftItem(rewardPointGiftLists.get(i - offset).getName(),
                    rewardPointGiftLists.get(i - offset).getImageUrl(),
                    rewardPointGiftLists.get(i - offset).getPoint(),
                    memberRewardPointDatum.getMemberRewardPoint() >= rewardPointGiftLists
                            .get(i - offset).getPoint(),
                    new GiftExchangeRunnable(this, rewardPointGiftLists, i - offset),
                    rewardPointGiftLists.get(i - offset).getBarCode(),
                    rewardPointGiftLists.get(i - offset)
                            .getBarCodeTypeDef()));
        }
        // Clearing and then refilling the adapter's own list replaces any earlier detail instead
        // of appending to it.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reward_gift_list_recycleview_layout, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.reward_detail_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        trackScreenName(getString(R.string.ga_screen_name_reward_gift_detail));
    }
}
