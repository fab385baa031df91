/*
 * Each call looks up the product image view in the hot sale card's root layout, returning null if
 * the layout lacks that id.
 */
package app.hotsale

import com.torlanix.base.views.productinfo.ProductInfoSmallImageView
import com.torlanix.module.hotsale.HotSaleRankingProductCardView
import app.R

class ProductImageProvider(
    private val cardView: HotSaleRankingProductCardView
) : () -> ProductInfoSmallImageView? {

    override fun invoke(): ProductInfoSmallImageView? {
        return cardView.rootLayout.findViewById(R.id.product_card_product_img)
    }
}
