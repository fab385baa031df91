/*
 * Dialog button handler that opens the member settings screen from the dialog's fragment, but only
 * after the fragment's member state holds loaded member data.
 */
package app.brivanor.viewmodel;

import android.content.DialogInterface;

import com.torlanix.brivanor.v2.BrivaNorFragmentV2;

import app.prompt.CoroutineUtils;

public class BrivaNorActivityClickListener implements DialogInterface.OnClickListener {
    public final BrivaNorFragmentV2.DialogHelper owner;
    public BrivaNorActivityClickListener(BrivaNorFragmentV2.DialogHelper dialogHolder) {
        owner = dialogHolder;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without member data the tap does nothing in this handler.
        if (owner.fragment.memberState.vipMemberDataRoot != null) {
            CoroutineUtils.openBrivanorSetting(owner.fragment.getActivity());
        }
    }
}
