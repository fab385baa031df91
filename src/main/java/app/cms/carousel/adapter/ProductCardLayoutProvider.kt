/*
 * Supplies the product card's ConstraintLayout, found by id inside the small product component
 * view on each call, or null when it is missing.
 */
package app.cms.carousel.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.torlanix.cms.views.CmsSmallProductComponentView
import com.torlanix.shop.s039996.R

class ProductCardLayoutProvider(private val componentView: CmsSmallProductComponentView) :
    Function0<ConstraintLayout?> {
    override fun invoke(): ConstraintLayout? {
        return componentView.findViewById(R.id.cms_product_card_view)
    }
}
