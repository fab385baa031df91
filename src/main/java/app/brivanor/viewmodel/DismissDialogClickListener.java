/*
 * Dialog button handler that only dismisses the dialog, for any button index; the helper given to
 * the constructor is not stored.
 */
package app.brivanor.viewmodel;

import android.content.DialogInterface;

import com.torlanix.brivanor.v2.BrivaNorFragmentV2;

public class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener(BrivaNorFragmentV2.DialogHelper dialogFragment) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
