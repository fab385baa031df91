/*
 * A bottom sheet dialog that adds nothing beyond constructing the platform's BottomSheetDialog.
 */
package app.shop.productfirst.delivery;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The sheet that shows a product's delivery and payment options.
 */
public class DeliveryPaymentDialog extends BottomSheetDialog {

    public DeliveryPaymentDialog(Context context) {
        super(context);
    }
}
