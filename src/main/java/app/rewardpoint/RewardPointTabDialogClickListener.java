/*
 * Dialog button handler that, for any button pressed, shows a prompt over the activity hosting the
 * tab fragment reached through the stored DialogHandler.
 */
package app.rewardpoint;

import android.content.DialogInterface;

import com.torlanix.reward.RewardPointTabFragment;

import app.prompt.CoroutineUtils;

public class RewardPointTabDialogClickListener implements DialogInterface.OnClickListener {

    public final RewardPointTabFragment.DialogHandler fragment;

    public RewardPointTabDialogClickListener(RewardPointTabFragment.DialogHandler fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        CoroutineUtils.showPrompt(this.fragment.tabFragment.getActivity());
    }
}
