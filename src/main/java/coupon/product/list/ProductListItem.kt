/*
 * Wraps a coupon as a row with default view type 3, which the adapter renders through the
 * empty-coupon holder.
 */
package coupon.product.list

import app.coupon.model.Coupon

class ProductListItem(data: Coupon, private val itemData: Coupon = data, private val viewType: Int = 3
) : AdapterItem {

    override fun getViewType(): Int {
        return viewType
    }

    override fun getItemData(): Coupon {
        return itemData
    }

}
