/*
 * Handles the OK button after a shop-location binding fails.
 */
package app.brivanor;

import android.content.DialogInterface;

import com.torlanix.brivanor.BrivanorStoreMemberBindingFragment;

/**
 * OK on a failed shop-location binding: the dialog closes and the binding form stays open so the
 * member can correct it.
 */
public class ErrorDialogCallback implements DialogInterface.OnClickListener {
    public final BrivanorStoreMemberBindingFragment fragment;

    public ErrorDialogCallback(BrivanorStoreMemberBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The fragment is held but not used here; only the dialog is closed.
        dialog.dismiss();
    }
}
