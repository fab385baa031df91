/*
 * Dialog button handler that dismisses the dialog and then sends a back press to the list
 * fragment's activity. It skips the back press when the fragment is no longer attached to an
 * activity.
 */
package app.promotion.list.ui;

import android.content.DialogInterface;

import com.torlanix.module.promotion.ui.list.PromotionListFragment;

public class DialogBackClickListener implements DialogInterface.OnClickListener {
    public final PromotionListFragment.Callback fragment;

    public DialogBackClickListener(PromotionListFragment.Callback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (this.fragment.fragment.getActivity() != null) {
            this.fragment.fragment.getActivity().onBackPressed();
        }
    }
}
