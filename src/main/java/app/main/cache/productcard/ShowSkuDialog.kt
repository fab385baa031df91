package app.main.cache.productcard

import com.torlanix.data.model.salepagev2info.SalePageWrapper

/**
 * Asks the card to open the SKU picker for the loaded sale page.
 */
class ShowSkuDialog(val salePageWrapper: SalePageWrapper)
