package app.core.retail.selectstore.pickup

import com.torlanix.px.selectstore.model.RetailStoreWrapper

/**
 * Opens the pickup map with these stores; the chosen one has isSelected set.
 */
data class ShowPickupStoreList(val storeList: List<RetailStoreWrapper>)
