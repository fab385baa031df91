/*
 * Dialog button handler that only dismisses the dialog, whatever button was pressed; the helper
 * passed to the constructor is not kept.
 */
package app.brivanor.viewmodel;

import android.content.DialogInterface;

import com.torlanix.brivanor.v2.BrivaNorFragmentV2;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public CancelDialogClickListener(BrivaNorFragmentV2.DialogHelper dialogFragment) {}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
