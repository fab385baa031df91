/*
 * Handles a tap on a row in the reward point activity list by opening the reward point tab screen
 * for the tapped activity. A feature check picks one of two navigation mechanisms. Both paths pass
 * tab index 0 and the activity's id, and both launch from the activity that hosts the list
 * fragment.
 */
package app.rewardpoint;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.data.model.reward.RewardPointList;
import com.torlanix.reward.RewardPointListFragment;
import com.torlanix.reward.RewardPointTabFragment;

import support.android.kit.utils.ErrorReporter;
import app.launcher.ActivityLauncher;
import app.navi.action.ActionRouter;
import app.navigation.route.IntentRouter;
import app.prompt.CoroutineUtils;
import app.util3.CommonHelpers;

public class RewardPointClickListener implements View.OnClickListener {

    public final RewardPointListAdapter.OnRewardItemClickListener listener;

    public final RewardPointList rewardPoint;

    public RewardPointClickListener(RewardPointListAdapter.RewardPointViewHolder viewHolder, RewardPointListAdapter.OnRewardItemClickListener listener, RewardPointList rewardPoint) {
        this.listener = listener;
        this.rewardPoint = rewardPoint;
    }

    @Override
    public void onClick(View v) {
        RewardPointListAdapter.OnRewardItemClickListener listener = this.listener;
        // A null listener makes the tap do nothing.
        if (listener != null) {
            RewardPointList rewardPoint = this.rewardPoint;
            // The listener must be the RewardPointListFragment itself, because it is cast to one
            // to reach the hosting activity.
            Fragment fragment = (RewardPointListFragment) listener;
            // With the new route enabled, a launcher request is built from the tab index and the
            // id. Otherwise the same two values go into a bundle that is routed to
            // RewardPointTabFragment by class name.
            if (ErrorReporter.isNewRouteEnabled()) {
                FragmentActivity activity = fragment.getActivity();
                ((ActivityLauncher) CoroutineUtils.rewardPointTabRequest(0, rewardPoint.getId())).launch(activity);
            } else {
                Bundle bundle = CommonHelpers.createIntBundle("rewardpointFragment.tab.key", 0);
                bundle.putInt("rewardpoint.activity.id", rewardPoint.getId());
                ActionRouter router = CoroutineUtils.routeTo(RewardPointTabFragment.class.getName(), bundle);
                FragmentActivity activity = fragment.getActivity();
                ((IntentRouter) router).navigate(activity);
            }
        }
    }
}
