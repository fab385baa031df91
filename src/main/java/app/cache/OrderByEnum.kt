package app.cache

import app.AppContextHolder
import app.ResourceIds

/**
 * Sort orders of a tag category's product list; [defaultOrder] is the shop's own (curated) order.
 */
enum class OrderByEnum(private val type: String, private val resourceId: Int) : OrderType {
    CURATOR("Curator", ResourceIds.salepage_order_c),
    NEWEST("Newest", ResourceIds.search_order_n),
    SALES("Sales", ResourceIds.salepage_order_s),
    PRICE_HIGH_TO_LOW("PriceHighToLow", ResourceIds.search_order_h),
    PRICE_LOW_TO_HIGH("PriceLowToHigh", ResourceIds.search_order_l);

    override fun getOrderType(): String = type

    override fun getOrderTypeString(): String = AppContextHolder.appContext.getString(resourceId)

    companion object {
        @JvmField
        val defaultOrder = CURATOR
    }
}
