package app.main.cache.productcard

import com.torlanix.data.model.salepagev2info.SalePageWrapper

/**
 * Asks the card to track an add-to-cart of a sale page that needed no SKU choice.
 */
class TrackNoSkuEvent(val salePageWrapper: SalePageWrapper)
