/*
 * Click listener for a notice shown by a promotion detail fragment. It dismisses the dialog and
 * then sends a back press to the activity that hosts the fragment.
 */
package core.app.modules.promotion.ui.detail;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.module.promotion.ui.v2.PromoteDetailFragment;

/**
 * OK on the "back to the previous page" notice: leaves the promotion page.
 */
public class BackDialogOkListener implements DialogInterface.OnClickListener {
    private final PromoteDetailFragment fragment;

    public BackDialogOkListener(PromoteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached. In that case the click only
        // dismisses the dialog.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
