/*
 * Holds the fragment and a point fixed at creation. A tap reads the member's points from the
 * fragment at that moment, so the toast reflects the latest data.
 */
package app.core.rewardpoint.view;

import android.view.View;
import android.widget.Toast;

import com.torlanix.reward.mypoint.RewardMyPointFragment;

import app.core.R;

/**
 * A gift point the member has not reached yet: says how many points are missing, then shows the
 * gifts of that point.
 */
public class GiftUnavailableClickListener implements View.OnClickListener {
    private final RewardMyPointFragment fragment;
    private final int point;

    public GiftUnavailableClickListener(RewardMyPointFragment fragment, int point) {
        this.fragment = fragment;
        this.point = point;
    }

    @Override
    public void onClick(View v) {
        // Without point data no toast is shown, but the gifts still open below.
        if (fragment.memberRewardPointDatum != null) {
            // With point 100 and 70 member points, missing is 30, which fills the toast string.
            int missing = point - fragment.memberRewardPointDatum.getMemberRewardPoint();
            Toast.makeText(v.getContext(), v.getContext().getString(R.string.reward_point_missing_toast, missing),
                    Toast.LENGTH_SHORT).show();
        }
        // Runs on every tap, after the toast when one is shown.
        RewardMyPointFragment.showGiftsForPoint(fragment, point);
    }
}
