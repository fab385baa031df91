/*
 * Builds a member's reward-point board as a five-column grid: a date header, one numbered cell per
 * point from 1 up to a cap, and a footer with the current points. The parent fragment supplies
 * data through onRewardPointDetailLoaded, which rebuilds the item list, fills the adapter and sets
 * up the bottom gift button. Pull-to-refresh asks the parent to reload, and the next loaded
 * callback ends the spinner. Gift cells get listeners that call showGiftsForPoint with their point
 * number. The bottom button opens the full gift list. Both need the data from a loaded callback
 * first.
 */
package com.torlanix.reward.mypoint;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3;
import com.torlanix.data.model.reward.MemberRewardPointDatum;
import com.torlanix.data.model.reward.RewardPointDetailDatum;
import com.torlanix.data.model.reward.RewardPointGiftList;
import com.torlanix.reward.RewardPointTabFragment;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.prompt.AppUtils;
import app.prompt.CoroutineUtils;
import app.core.rewardpoint.format.DateFormatHelper;
import app.core.rewardpoint.item.RewardDateItem;
import app.core.rewardpoint.item.RewardGiftItem;
import app.core.rewardpoint.item.RewardItem;
import app.core.rewardpoint.item.RewardPointItem;
import app.core.rewardpoint.view.GiftClickListener;
import app.core.rewardpoint.view.GiftUnavailableClickListener;
import app.core.rewardpoint.view.RewardAdapter;
import app.core.rewardpoint.view.RewardItemDecoration;
import app.core.rewardpoint.view.RewardPointRefreshable;
import app.tracking.AnalyticsTracker;
import app.ui.theme.ThemeKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class RewardMyPointFragment extends PullToRefreshFragmentV3 implements RewardPointTabFragment.RewardPointDetailListener, View.OnClickListener {

    public RecyclerView recyclerView;
    public RewardItemDecoration itemDecoration;
    public RewardPointDetailDatum rewardPointDetail;
    public MemberRewardPointDatum memberRewardPointDatum;

    public TextView bottomText;
    public RelativeLayout bottomButtonLayout;

    /**
     * The adapter keeps its own list, which is refilled from items on each load so that the span
     * lookup and the adapter see the same positions.
     */
    public RewardAdapter adapter = new RewardAdapter();
    public ArrayList<RewardItem> items;
    public String startDateText; // 活動起始日
    public String endDateText; // 活動終止日
    public String exchangeStartDateText; // 兌換起始日
    public String exchangeEndDateText; // 兌換終止日
    public String dateRangeText;
    public String exchangeRangeText;

    /**
     * Set by onRefresh and cleared once a later load stops the spinner, so that only
     * refresh-started loads touch the spinner.
     */
    public boolean refreshing = false;

    /**
     * Highest point cell shown on the board, chosen in onRewardPointDetailLoaded.
     */
    public int maxPoint;
    /**
     * Scratch count of the gifts at the cell being built, reset for each point.
     */
    public int giftCountAtPoint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mypoint_recycleview_layout, container, false);
        recyclerView = view.findViewById(R.id.mypoint_recyclerview);

        // Five columns: the span lookup below decides whether an item takes one column or the
        // whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items whose getType() is 1 take one column, so five fit in a row. Every other
                // item spans all five. Before the first load, or for a position past the list, the
                // lookup falls back to one column.
                if (items != null) {
                    if (items.size() > position) {
                        if (items.get(position).getType() == 1) {
                            return 1;
                        } else {
                            return 5;
                        }
                    }
                }

                return 1;
            }
        });

        itemDecoration = new RewardItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(adapter);

        bottomText = (TextView) view.findViewById(R.id.bottom_text);

        bottomButtonLayout = (RelativeLayout) view.findViewById(R.id.reward_bottom_button_layout);
        bottomButtonLayout.setBackgroundColor(ThemeKey.getThemeColor());

        // This is the inherited refresh view. It is assigned before setupRefreshLayout() is
        // called.
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ptr_layout);

        setupRefreshLayout();
        return view;
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        // The reload is delegated to the parent. If the parent is not RewardPointRefreshable,
        // nothing reloads and refreshing stays true.
        Fragment parent = getParentFragment();
        if (parent instanceof RewardPointRefreshable) {
            ((RewardPointRefreshable) parent).refreshRewardPoint();
        }
    }

    @Override
    public void onRewardPointDetailLoaded(MemberRewardPointDatum memberRewardPoint,
                                          RewardPointDetailDatum rewardPointDetailDatum) {
        // Captured before the rebuild and used only at the end to stop the spinner when a refresh
        // started this load.
        SwipeRefreshLayout swipe = swipeRefreshLayout;

        rewardPointDetail = rewardPointDetailDatum;
        memberRewardPointDatum = memberRewardPoint;

        startDateText = AppUtils.formatDate(new Date(rewardPointDetailDatum.getStartDate().getTimeLong()),
                DateFormatHelper.getDateFormat());
        endDateText = AppUtils.formatDate(new Date(rewardPointDetailDatum.getEndDate().getTimeLong()),
                DateFormatHelper.getDateFormat());
        exchangeStartDateText = AppUtils.formatDate(new Date(rewardPointDetailDatum.getExchangeStartDate().getTimeLong()),
                DateFormatHelper.getDateFormat());
        exchangeEndDateText = AppUtils.formatDate(new Date(rewardPointDetailDatum.getExchangeEndDate().getTimeLong()),
                DateFormatHelper.getDateFormat());

        // Header shows the activity period and the exchange period, each as start~end in the
        // shared date format.
        dateRangeText = startDateText + "~" + endDateText;
        exchangeRangeText = exchangeStartDateText + "~" + exchangeEndDateText;

        //設定活動日期
        items = new ArrayList<>();
        // The date header takes position 0, so the point cells below start at index 1 and each
        // cell's index equals its point.
        items.add(0, new RewardDateItem(dateRangeText, exchangeRangeText));

        //設定目前點數
        int currentMemberPoint = memberRewardPoint.getMemberRewardPoint();

        ArrayList<RewardPointGiftList> rewardPointGiftLists = rewardPointDetailDatum.getRewardPointGiftLists();

        //活動最後一個免費品項點數是否大於<50>，小於<50>取max(目前點數,最後一個免費品項點數)顯示
        if (currentMemberPoint < 50 && rewardPointGiftLists.get(rewardPointGiftLists.size() - 1).getPoint() < 50) {
            if (currentMemberPoint >= rewardPointGiftLists.get(rewardPointGiftLists.size() - 1).getPoint()) {
                maxPoint = currentMemberPoint;
            } else {
                maxPoint = rewardPointGiftLists.get(rewardPointGiftLists.size() - 1).getPoint();
            }
        } else {
            maxPoint = 50;
        }

        // Each cell is marked reached or unreached against the member's points. It is marked as
        // having a gift when one or more gifts sit at that point.
        for (int i = items.size(); i <= maxPoint; i++) {

            //找出特定點數有多少個品項可以選擇
            giftCountAtPoint = 0;
            currentMemberPoint = memberRewardPoint.getMemberRewardPoint();
            rewardPointGiftLists = rewardPointDetailDatum.getRewardPointGiftLists();
            if (rewardPointGiftLists != null) {
                // Counts the gifts whose point equals this cell. Example: two gifts at 10 give a
                // count of 2 for cell 10 and 0 for cell 9.
                for (RewardPointGiftList rewardPointGiftList : rewardPointGiftLists) {
                    if (rewardPointGiftList.getPoint() == i) {
                        giftCountAtPoint++;
                    }
                }
            }

            // A cell is reached when its point is no more than the member's points. Cells with no
            // gift get no listener.
            if (giftCountAtPoint == 0) {
                if (i > currentMemberPoint) {
                    items.add(new RewardGiftItem(i, false, false, null, null));
                } else {
                    items.add(new RewardGiftItem(i, true, false, null, null));
                }
            } else {
                if (i > currentMemberPoint) {
                    // Gift cells carry the full gift list and a listener bound to this point.
                    // Reached cells get GiftClickListener and unreached ones get
                    // GiftUnavailableClickListener.
                    items.add(new RewardGiftItem(i, false, true, new GiftUnavailableClickListener(RewardMyPointFragment.this, i), rewardPointGiftLists));
                } else {
                    items.add(new RewardGiftItem(i, true, true, new GiftClickListener(RewardMyPointFragment.this, i), rewardPointGiftLists));
                }
            }
        }

        //設定目前點數
        items.add(items.size(), new RewardPointItem(memberRewardPoint.getMemberRewardPoint()));

        // Replacing the adapter's contents keeps its list in step with items, which the span
        // lookup reads.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();

        bottomButtonLayout.setOnClickListener(this);

        // The first listed gift's point is the threshold. Below it, the button shows how many
        // points are still needed, uses the muted colours and cannot be clicked. Example: first
        // gift at 5 and member at 3 shows 2. Otherwise it uses the theme colour and white text.
        if (memberRewardPointDatum.getMemberRewardPoint() < rewardPointDetailDatum.getRewardPointGiftLists().get(0).getPoint()) {
            bottomText.setText(ApiClientManager.appContext.getString(R.string.reward_bottom_text_notenough, rewardPointDetailDatum.getRewardPointGiftLists().get(0).getPoint() - memberRewardPointDatum.getMemberRewardPoint()));
            bottomButtonLayout.setBackgroundColor(getResources().getColor(R.color.reward_bottom_background));
            bottomText.setTextColor(getResources().getColor(R.color.reward_bottom_text));
            bottomButtonLayout.setClickable(false);

        } else {
            bottomText.setText(R.string.reward_bottom_text);
            bottomButtonLayout.setClickable(true);
            bottomButtonLayout.setBackgroundColor(ThemeKey.getThemeColor());
            bottomText.setTextColor(Color.WHITE);
        }

        // Only a load started by pull-to-refresh stops the spinner and resets the flag.
        if (refreshing && swipe != null) {
            swipe.setRefreshing(false);
            refreshing = false;
        }
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.getInstance().sendEventParts(
                getString(R.string.ga_category_reward_point),
                getString(R.string.ga_action_btn_press),
                getString(R.string.ga_label_location_reward_free_gift));

        // Opens the chooser with every gift of the activity, the member's points and the activity
        // id.
        CoroutineUtils.openRewardPointGiftList(getActivity(), memberRewardPointDatum.getMemberRewardPoint(), rewardPointDetail.getRewardPointGiftLists(), getString(R.string.reward_all_choose_gift_title_text), rewardPointDetail.getId());
    }

    @Override
    public void onStart() {
        super.onStart();
        sendGaScreenName(getString(R.string.ga_screen_name_reward_my_point));
    }

    /**
     * Static helper used by the gift-cell click listeners. It copies the activity's gift list and
     * removes every entry whose point differs, so only the gifts at that cell are offered. The
     * fragment's own list is left unchanged. The chooser title is formatted with the point, and
     * the helper needs a prior load because it reads rewardPointDetail and memberRewardPointDatum.
     */
    public static void showGiftsForPoint(RewardMyPointFragment fragment, int point) {
        AnalyticsTracker.getInstance().sendEventParts(
                fragment.getString(R.string.ga_category_reward_point),
                fragment.getString(R.string.ga_action_btn_press),
                fragment.getString(R.string.ga_label_click_has_free_gift_circle));

        ArrayList<RewardPointGiftList> rewardPointGiftLists = new ArrayList<>();
        rewardPointGiftLists.addAll(fragment.rewardPointDetail.getRewardPointGiftLists());

        for (Iterator<RewardPointGiftList> it = rewardPointGiftLists.iterator(); it.hasNext(); ) {
            RewardPointGiftList datum = it.next();
            if (datum.getPoint() != point) {
                it.remove();
            }
        }
        CoroutineUtils.openRewardPointGiftList(fragment.getActivity(), fragment.memberRewardPointDatum.getMemberRewardPoint(), rewardPointGiftLists, fragment.getString(R.string.reward_choose_gift_title_text, point), fragment.rewardPointDetail.getId());
    }
}
