/*
 * Task for exchanging a gift on the detail screen. It logs an analytics event, then opens the
 * location wizard with the gift at the given position and the id of the detail's reward activity.
 */
package app.rewardpoint.giftdetail;

import com.torlanix.data.model.reward.RewardPointGiftList;
import com.torlanix.reward.giftdetail.RewardGiftDetailFragment;

import com.torlanix.shop.s039996.R;
import app.prompt.CoroutineUtils;
import app.tracking.AnalyticsTracker;

import java.util.ArrayList;

public class GiftExchangeRunnable implements Runnable {

    public final RewardGiftDetailFragment fragment;

    public final ArrayList giftList;

    public final int position;

    public GiftExchangeRunnable(RewardGiftDetailFragment rewardGiftDetailFragment, ArrayList list, int position) {
        this.fragment = rewardGiftDetailFragment;
        this.giftList = list;
        this.position = position;
    }

    @Override
    public void run() {
        AnalyticsTracker
                .getInstance()
                .sendEventParts(fragment.getString(R.string.ga_category_reward_point),
                        fragment.getString(R.string.ga_action_btn_press),
                        fragment.getString(R.string.ga_label_reward_gift_detail));

        // The list is raw, so each field read casts the element to RewardPointGiftList. The
        // position must lie within the list, or get throws IndexOutOfBoundsException.
        CoroutineUtils.openLocationWizardRewardPoint(fragment.getActivity(),
                ((RewardPointGiftList) giftList.get(position)).getId(),
                ((RewardPointGiftList) giftList.get(position)).getName(),
                ((RewardPointGiftList) giftList.get(position)).getImageUrl(),
                ((RewardPointGiftList) giftList.get(position)).getBarCode(),
                ((RewardPointGiftList) giftList.get(position)).getBarCodeTypeDef(),
                fragment.detailDatum.getId());
    }
}
