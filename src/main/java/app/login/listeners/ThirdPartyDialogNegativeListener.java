/*
 * Implements a dialog click listener whose constructor discards the given dialog host and whose
 * onClick does nothing, so clicks have no effect.
 */
package app.login.listeners;

import android.content.DialogInterface;

import com.torlanix.module.login.fragments.LoginThirdPartyFragment;

public class ThirdPartyDialogNegativeListener implements DialogInterface.OnClickListener {

	public ThirdPartyDialogNegativeListener(LoginThirdPartyFragment.LoginCallback.DialogHost listener) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
