/*
 * Handles taps on a SKU option group, blocking a second-level group with a toast until the
 * first-level group has a selection. Otherwise the tapped option's tag becomes the group's
 * property name and the property set is recomputed. The matching SKU then drives the confirm
 * button, the price and the stock display.
 */
package app.cart.dialog

import android.view.View
import app.R
import app.prompt.AppUtils
import com.torlanix.data.model.salepage.SalePageMajor
import com.torlanix.ui.AutoPlaceView

class FirstLevelClickListener(private val owner: SkuAddCartView, private val autoPlaceView: AutoPlaceView) : View.OnClickListener {

    override fun onClick(v: View) {
        if (owner.firstAutoPlaceView !== autoPlaceView && !owner.firstAutoPlaceView.isSelected) {
            // The toast names the title of the first SKU level, taken from the first major entry.
            val firstLevelSKUTitle = (owner.salePageData.majorList[0] as SalePageMajor).SKUList[0].Title
            val message = owner.context.getString(R.string.sku_please_select_first_level, firstLevelSKUTitle)
            AppUtils.showShortToast(owner.context, message)
            return
        }

        if (!v.isSelected) {
            autoPlaceView.setPropName(v.tag.toString())
            autoPlaceView.setClicked(true)
            autoPlaceView.selected = true
            autoPlaceView.notifySkuChanged()
        }

        owner.selectedPropSet = owner.selectedProp
        val skuId = owner.skuHelper.getSkuId(owner.selectedPropSet)
        val skuPropertySet = owner.skuHelper.getSkuPropertySet(skuId)

        // Confirm button.
        if (owner.isBackInStockAlert) {
            owner.updateConfirmButton()
        }

        // Price and suggested price.
        if (!owner.salePageData.isPointsPayProduct) {
            // Points-pay products skip this, since PointsPayClickListener sets their price.
            owner.priceView.priceTextViews.bindPrices(skuPropertySet.Price, skuPropertySet.SuggestPrice, owner.salePageData.pointsPayPairs)
        }

        // Stock quantity.
        if (owner.salePageData.isShowStockQty && skuPropertySet.StockQty > 0) {
            // Stock shows only when the page enables it and the quantity is above 0; otherwise it
            // is hidden.
            owner.stockQty.visibility = View.VISIBLE
            owner.stockQty.text = owner.context.getString(R.string.product_stock_qty, skuPropertySet.StockQty)
        } else {
            owner.stockQty.visibility = View.GONE
        }
    }
}
