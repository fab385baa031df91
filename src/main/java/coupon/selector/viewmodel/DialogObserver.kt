/*
 * For each ConfirmDialogItem, hides the keyboard and shows a dialog through showNoCancelDialog
 * whose button runs the item's action.
 */
package coupon.selector.viewmodel

import android.view.View
import androidx.lifecycle.Observer
import app.ui.theme.showNoCancelDialog
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment.Companion.hideKeyboard

internal class DialogObserver(
        private val fragment: CouponSelectorFragment,
        private val view: View
) : Observer<ConfirmDialogItem> {
    override fun onChanged(dialogItem: ConfirmDialogItem) {
        // Passes the view inside this view that currently has focus, which may be null.
        fragment.hideKeyboard(view.findFocus())

        showNoCancelDialog(
                context = view.context,
                message = dialogItem.message,
                listener = RetryClickListener(dialogItem = dialogItem)
        )
    }
}
