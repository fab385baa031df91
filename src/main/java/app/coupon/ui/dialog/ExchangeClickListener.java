/*
 * Holds the listener and the cart radio button. On OK it dismisses the dialog, then reports the
 * button's checked state.
 */
package app.coupon.ui.dialog;

import android.content.DialogInterface;
import android.widget.RadioButton;

/**
 * OK of the exchange-way dialog: passes on whether the shopping cart (online) way is checked.
 */
public class ExchangeClickListener implements DialogInterface.OnClickListener {
    private final OnOkClickListener listener;
    private final RadioButton shoppingCartButton;

    public ExchangeClickListener(OnOkClickListener listener, RadioButton shoppingCartButton) {
        this.listener = listener;
        this.shoppingCartButton = shoppingCartButton;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Read at click time, so the latest radio choice is passed; false whenever the cart button
        // is unchecked.
        listener.onOk(shoppingCartButton.isChecked());
    }
}
