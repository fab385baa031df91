/*
 * A click function that asks the view's view model to add the product to the cart, in the view's
 * add-to-cart mode.
 */
package app.productcard

import android.view.View
import com.torlanix.category.productcardcomponent.ProductCardComponentView

class ProductCardClickHandler(
    private val view: ProductCardComponentView
) : (View) -> Unit by {
    view.viewModel.addToCart(view.addShoppingCartMode)
}
