/*
 * Holds the fragment and a point fixed at creation. Every tap calls showGiftsForPoint with that
 * same pair, whichever view was tapped.
 */
package app.core.rewardpoint.view;

import android.view.View;

import com.torlanix.reward.mypoint.RewardMyPointFragment;

/**
 * A reached point with a gift: opens the gifts of that point.
 */
public class GiftClickListener implements View.OnClickListener {
    private final RewardMyPointFragment fragment;
    private final int point;

    public GiftClickListener(RewardMyPointFragment fragment, int point) {
        this.fragment = fragment;
        this.point = point;
    }

    @Override
    public void onClick(View v) {
        RewardMyPointFragment.showGiftsForPoint(fragment, point);
    }
}
