/*
 * Dismisses the binding error dialog and changes nothing else, so the location list screen stays
 * open exactly as it was.
 */
package app.core.settings.referee;

import android.content.DialogInterface;

import com.torlanix.settings.referee.LocationRefereeListFragment;

/**
 * OK on a refused referee binding: the dialog closes and the member may pick another location.
 */
public class RefereeErrorDialogListener implements DialogInterface.OnClickListener {
    public final LocationRefereeListFragment fragment;

    public RefereeErrorDialogListener(LocationRefereeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
