/*
 * Supplies the AddShoppingCartButton by looking it up by id inside the wrapper's view each time it
 * is invoked.
 */
package app.salepage.addcart

import com.torlanix.product.addshoppingcart.ShoppingCartAddShoppingCartBtn
import com.torlanix.ui.AddShoppingCartButton

import app.R

internal class AddShoppingCartButtonFinder(
    private val button: ShoppingCartAddShoppingCartBtn
) : () -> AddShoppingCartButton {

    override fun invoke(): AddShoppingCartButton = button.view
        .findViewById(R.id.shoppingcart_add_shoppingcart_button)
}
