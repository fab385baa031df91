/*
 * A type 1 item whose values RewardAdapter reads directly. point is the number shown, and reached
 * together with hasGift picks one of four backgrounds. The adapter hands clickListener to the cell
 * as it is, whether a listener or null. The gifts list is kept as passed, not copied.
 */
package app.core.rewardpoint.item;

import android.view.View;

import com.torlanix.data.model.reward.RewardPointGiftList;

import java.util.List;

/**
 * One point of the my-point grid: whether the member has reached it, whether a gift sits at it,
 * and what tapping it does (null for a point without a gift).
 */
public class RewardGiftItem implements RewardItem {
    public final int point;
    public final boolean reached;
    public final boolean hasGift;
    public final View.OnClickListener clickListener;
    public final List<RewardPointGiftList> gifts;

    public RewardGiftItem(int point, boolean reached, boolean hasGift, View.OnClickListener clickListener,
                          List<RewardPointGiftList> gifts) {
        this.point = point;
        this.reached = reached;
        this.hasGift = hasGift;
        this.clickListener = clickListener;
        this.gifts = gifts;
    }

    @Override
    public int getType() {
        return 1;
    }
}
