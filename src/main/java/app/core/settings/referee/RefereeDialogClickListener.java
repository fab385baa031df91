/*
 * Dismisses the dialog and does nothing more, so the staff list screen stays as it was and the
 * member can keep choosing.
 */
package app.core.settings.referee;

import android.content.DialogInterface;

import com.torlanix.settings.referee.RefereeEmployeeListFragment;

/**
 * OK on the answer to a referee binding: the dialog closes and the staff list stays open.
 */
public class RefereeDialogClickListener implements DialogInterface.OnClickListener {
    public final RefereeEmployeeListFragment fragment;

    public RefereeDialogClickListener(RefereeEmployeeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
