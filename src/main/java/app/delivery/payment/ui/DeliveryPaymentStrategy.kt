/*
 * Abstracts where shipping row titles and shop shipping type ids come from, keyed by row index,
 * next to the sale page they belong to.
 */
package app.delivery.payment.ui

import com.torlanix.data.model.salepagev2info.SalePageWrapper

/**
 * Where the payment and shipping rows of [DeliveryPaymentRowBuilder] take their sale page data from:
 * the sale page itself, and the title and shop shipping type id of its shipping row i.
 */
abstract class DeliveryPaymentStrategy(@JvmField val salePageWrapper: SalePageWrapper) {
    abstract fun getShippingTitle(index: Int): String

    abstract fun getShopShippingTypeId(index: Int): Int
}
