/*
 * Dialog button handler whose only action, for any button pressed, is to dismiss the dialog that
 * delivered the click.
 */
package app.rewardpoint;

import android.content.DialogInterface;

import com.torlanix.reward.RewardPointListFragment;

public class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener(RewardPointListFragment.DialogHandler handler) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
