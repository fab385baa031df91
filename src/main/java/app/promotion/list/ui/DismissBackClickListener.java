/*
 * Dialog button handler that dismisses the dialog and then sends a back press to the discount
 * fragment's activity. It does nothing further once the fragment has lost its activity.
 */
package app.promotion.list.ui;

import android.content.DialogInterface;

import com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment;

public class DismissBackClickListener implements DialogInterface.OnClickListener {

    public final PromotionDiscountDataFragment fragment;

    public DismissBackClickListener(PromotionDiscountDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().onBackPressed();
        }
    }
}
