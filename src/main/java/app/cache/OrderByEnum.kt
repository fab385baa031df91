/*
 * Ties each product sort order to the string value the server sorts by and to a label resource.
 */
package app.cache

import app.AppContextHolder
import com.torlanix.shop.s039996.R

/**
 * Sort orders of a tag category's product list; [defaultOrder] is the shop's own (curated) order.
 */
enum class OrderByEnum(private val type: String, private val resourceId: Int) : OrderType {
    /**
     * The first argument is the value returned by getOrderType; the second is the label shown to
     * the shopper.
     */
    CURATOR("Curator", R.string.salepage_order_c),
    NEWEST("Newest", R.string.search_order_n),
    SALES("Sales", R.string.salepage_order_s),
    PRICE_HIGH_TO_LOW("PriceHighToLow", R.string.search_order_h),
    PRICE_LOW_TO_HIGH("PriceLowToHigh", R.string.search_order_l);

    override fun getOrderType(): String = type

    /**
     * The label is resolved through the app context on every call, so it follows the current
     * resources.
     */
    override fun getOrderTypeString(): String = AppContextHolder.appContext.getString(resourceId)

    companion object {
        // @JvmField lets Java read OrderByEnum.defaultOrder as a static field, without a getter.
        @JvmField
        val defaultOrder = CURATOR
    }
}
