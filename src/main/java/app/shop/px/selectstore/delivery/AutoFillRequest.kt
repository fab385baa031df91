package app.shop.px.selectstore.delivery

import app.retailstore.pickup.PickupListItem

/**
 * Suggestion row that looks up the address exactly as typed.
 */
data class AutoFillRequest(override val data: String) : PickupListItem<String>
