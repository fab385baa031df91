/*
 * Shows a dialog for each ConfirmDialogItem with two buttons: the main button runs the item's
 * action and then goes back, and the home button navigates to the home screen.
 */
package coupon.selector.viewmodel

import androidx.lifecycle.Observer
import app.ui.theme.showOkOrHomeDialog
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment

internal class ConfirmDialogObserver(val fragment: CouponSelectorFragment) : Observer<ConfirmDialogItem> {
    override fun onChanged(dialogItem: ConfirmDialogItem) {
        // Both listeners keep this observer so that on click they can reach the fragment's
        // activity.
        showOkOrHomeDialog(
                context = fragment.context,
                message = dialogItem.message,
                listener = RetryAndExitClickListener(
                        confirmObserver = this,
                        dialogItem = dialogItem),
                homeButtonListener = OpenSettingsClickListener(this)
        )
    }
}
