/*
 * Handles the OK button of the password-changed dialog; it needs the fragment only to reach the
 * activity that holds it.
 */
package app.brivanor;

import android.content.DialogInterface;

import com.torlanix.brivanor.MemberzonChangePasswordFragment;

/**
 * OK on the "password changed" message: closes the dialog and the change-password screen.
 */
public class ChangePasswordDialogClickListener implements DialogInterface.OnClickListener {
    public final MemberzonChangePasswordFragment fragment;

    public ChangePasswordDialogClickListener(MemberzonChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Finishing the activity takes the whole screen away, not just the fragment.
        fragment.activity.finish();
    }
}
