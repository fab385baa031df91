/*
 * Handles the share-to-buy button by asking the user to confirm in a QuestionDialogFragment. The
 * title, message and button texts come from string resources and are placed in the fragment's
 * argument bundle. The adapter's share-to-buy callback becomes the positive action, and the
 * negative action is left unset. The dialog is shown under a fixed tag.
 */
package app.home.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.torlanix.base.views.dialog.QuestionDialogFragment;
import com.torlanix.product.ProductPageActivity;
import com.torlanix.ui.ProductBottomButton;

import com.torlanix.shop.s039996.R;

public class ShareToBuyClickListener implements View.OnClickListener {

    public final ProductBottomButton bottomButton;

    public ShareToBuyClickListener(ProductBottomButton bottomButton) {
        this.bottomButton = bottomButton;
    }

    @Override
    public void onClick(View v) {
        ProductBottomButton.ButtonActionListener listener = this.bottomButton.listener;
        // Without a listener there is no product page to host the dialog, so the click is ignored.
        if (listener != null) {
            ProductPageActivity.ProductPageActivityListener adapter = (ProductPageActivity.ProductPageActivityListener) listener;
            ProductPageActivity activity = adapter.activity;

            activity.getString(R.string.ok);
            activity.getString(R.string.cancel);
            String title10 = activity.getString(R.string.share_to_buy_dialog_title);
            String content10 = activity.getString(R.string.share_to_buy_dialog_message);

            // The method reference binds this adapter, so a positive click reaches the same
            // product page that opened the dialog.
            DialogInterface.OnClickListener mListener = adapter::onShareToBuyDialogClick;

            String positiveText = activity.getString(R.string.share_to_buy_dialog_share);
            String negativeText = activity.getString(R.string.cancel);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            QuestionDialogFragment dialogFragment = new QuestionDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title10);
            bundle.putString("message", content10);
            bundle.putString("positiveButtonText", positiveText);
            bundle.putString("negativeButtonText", negativeText);
            // Texts go through fragment arguments, which the framework keeps when it recreates the
            // fragment.
            dialogFragment.setArguments(bundle);
            dialogFragment.positiveClickListener = mListener;
            dialogFragment.negativeClickListener = null;
            dialogFragment.show(fragmentManager, "com.torlanix.dialog.questionDialog");
        }
    }
}
