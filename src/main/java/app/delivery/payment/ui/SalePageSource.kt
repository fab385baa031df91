/*
 * Reads shipping row data by index from the sale page's shippingTypeList.
 */
package app.delivery.payment.ui

import com.torlanix.data.model.salepagev2info.SalePageWrapper

/**
 * The rows of one sale page's delivery and payment dialog: shipping row i is the sale page's
 * shipping type i, titled with its display string.
 */
class SalePageSource(salePage: SalePageWrapper) : DeliveryPaymentStrategy(salePage) {
    /**
     * A null DisplayString gives an empty title; an index outside the list throws.
     */
    override fun getShippingTitle(index: Int): String = salePageWrapper.shippingTypeList[index].DisplayString ?: ""

    override fun getShopShippingTypeId(index: Int): Int = salePageWrapper.shippingTypeList[index].Id
}
