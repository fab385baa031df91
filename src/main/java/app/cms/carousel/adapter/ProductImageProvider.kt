/*
 * Supplies the product image pager found by id inside the small product component view, looked up
 * again on each call and null when absent.
 */
package app.cms.carousel.adapter

import com.torlanix.base.views.productinfo.ProductImagePagerView
import com.torlanix.cms.views.CmsSmallProductComponentView
import com.torlanix.shop.s039996.R

class ProductImageProvider(private val componentView: CmsSmallProductComponentView) :
    Function0<ProductImagePagerView?> {
    override fun invoke(): ProductImagePagerView? {
        return componentView.findViewById(R.id.product_card_product_img)
    }
}
