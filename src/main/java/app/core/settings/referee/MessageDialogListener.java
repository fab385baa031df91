/*
 * Closes the referee location screen after its error dialog by dismissing the dialog and then
 * finishing the host activity.
 */
package app.core.settings.referee;

import android.content.DialogInterface;

import com.torlanix.settings.referee.LocationRefereeListFragment;

/**
 * OK on a failed location list: with nothing to choose from, the referee screen closes.
 */
public class MessageDialogListener implements DialogInterface.OnClickListener {
    public final LocationRefereeListFragment fragment;

    public MessageDialogListener(LocationRefereeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // requireActivity throws IllegalStateException if the fragment has been detached by the
        // time OK is tapped.
        fragment.requireActivity().finish();
    }
}
