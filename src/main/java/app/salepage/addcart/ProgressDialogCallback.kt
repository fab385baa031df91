/*
 * Shows a processing progress dialog while an add-to-cart request loads; on error it dismisses the
 * dialog and notifies the button's listener.
 */
package app.salepage.addcart

import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.product.addshoppingcart.ShoppingCartAddShoppingCartBtn
import com.torlanix.ui.AddShoppingCartButton

import app.R

/**
 * Show addShoppingCart progress dialog.
 * @param button ShoppingCartAddShoppingCartBtn
 */
internal class ProgressDialogCallback(
    private val button: ShoppingCartAddShoppingCartBtn
) : AddShoppingCartButton.AddShoppingCartCallback() {

    override fun onLoading() {
        // Does nothing when the button has no progress dialog, and the isShowing check keeps
        // repeated loading calls from showing it again.
        val progressDialog = button.progressDialog ?: return
        if (!progressDialog.isShowing) {
            progressDialog.setTitle(R.string.add_cart_data_processing)
            progressDialog.show()
        }
    }

    override fun onError(returnCode: ReturnCode) {
        button.progressDialog?.takeIf { it.isShowing }?.dismiss()
        button.addShoppingCartListener?.onAddShoppingCart()
    }
}
