/*
 * Task for the reward activity link on the gift detail screen. It logs an analytics event, then
 * gathers the activity's id, name, description, note and store list from the fragment's detail
 * data. The period and exchange period texts come from fields on the fragment. It launches
 * RewardActivityDetailFragment with all of these as arguments.
 */
package app.rewardpoint.giftdetail;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.data.model.reward.RewardPointStoreList;
import com.torlanix.reward.giftdetail.RewardActivityDetailFragment;
import com.torlanix.reward.giftdetail.RewardGiftDetailFragment;

import com.torlanix.shop.s039996.R;
import app.launcher.ActivityLauncher;
import app.tracking.AnalyticsTracker;

import java.util.ArrayList;

public class GiftDetailActivityRunnable implements Runnable {

    public final RewardGiftDetailFragment fragment;

    public GiftDetailActivityRunnable(RewardGiftDetailFragment rewardGiftDetailFragment) {
        this.fragment = rewardGiftDetailFragment;
    }

    @Override
    public void run() {
        AnalyticsTracker.getInstance().sendEventParts(fragment.getString(R.string.ga_category_reward_point),
                fragment.getString(R.string.ga_action_btn_press),
                fragment.getString(R.string.ga_label_reward_detail));
        FragmentActivity activity = fragment.getActivity();

        int activityId = fragment.detailDatum.getId();
        String nameText = fragment.detailDatum.getName();
        String activityDetail = fragment.detailDatum.getDescription();
        RewardGiftDetailFragment rewardGiftDetailFragment = fragment;
        // The two period texts are read from the fragment's fields at run time, so whatever the
        // fragment holds when the tap happens is what gets passed.
        String activityDate = rewardGiftDetailFragment.periodText;
        String giftDate = rewardGiftDetailFragment.exchangePeriodText;
        ArrayList<RewardPointStoreList> store = rewardGiftDetailFragment.detailDatum.getRewardPointStoreLists();
        String note = fragment.detailDatum.getNote();

        // These keys are the contract with the fragment being opened; it has to read the same
        // names to get each value.
        Bundle extras = new Bundle();
        extras.putInt("reward.activity.id", activityId);
        extras.putString("reward.activity.name", nameText);
        extras.putString("reward.activity.detail", activityDetail);
        extras.putString("reward.activity.date", activityDate);
        extras.putString("reward.exchange.date", giftDate);
        extras.putParcelableArrayList("reward.store.list", store);
        extras.putString("reward.activity.note", note);

        // The bundle is attached to the launcher before launch so the detail fragment is created
        // with these arguments.
        ActivityLauncher launcher = ActivityLauncher.forFragment(RewardActivityDetailFragment.class);
        launcher.arguments = extras;
        launcher.launch(activity);
    }
}
