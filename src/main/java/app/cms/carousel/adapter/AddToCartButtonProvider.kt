/*
 * Supplies the add-to-cart view, found by id inside the small product component view on each call,
 * or null when absent.
 */
package app.cms.carousel.adapter

import android.view.View
import com.torlanix.cms.views.CmsSmallProductComponentView
import com.torlanix.shop.s039996.R

class AddToCartButtonProvider(private val componentView: CmsSmallProductComponentView) :
    Function0<View?> {
    override fun invoke(): View? {
        return componentView.findViewById(R.id.product_card_add_to_shopping_cart)
    }
}
