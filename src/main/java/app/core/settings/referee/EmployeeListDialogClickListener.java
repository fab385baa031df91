/*
 * Closes the staff list screen after its error dialog: the dialog is dismissed first, then the
 * fragment's activity finishes.
 */
package app.core.settings.referee;

import android.content.DialogInterface;

import com.torlanix.settings.referee.RefereeEmployeeListFragment;

/**
 * OK on a failed staff list: with nothing to choose from, the staff screen closes.
 */
public class EmployeeListDialogClickListener implements DialogInterface.OnClickListener {
    public final RefereeEmployeeListFragment fragment;

    public EmployeeListDialogClickListener(RefereeEmployeeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // OK is tapped.
        fragment.requireActivity().finish();
    }
}
