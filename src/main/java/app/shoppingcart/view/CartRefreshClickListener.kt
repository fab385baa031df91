/*
 * Dialog listener that asks the presenter's controller to refresh the cart captured at
 * construction, whichever button was pressed.
 */
package app.shoppingcart.view

import android.content.DialogInterface
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

class CartRefreshClickListener(
    private val owner: CartPresenter,
    private val cart: ShoppingCartV4
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.controller.refreshShoppingCart(cart)
    }
}
