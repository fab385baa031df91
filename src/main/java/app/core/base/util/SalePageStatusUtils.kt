/*
 * Case-insensitive checks on a tag's type and value for sale pages that are unavailable or
 * expired.
 */
package app.core.base.util

/**
 * Reads the sale page status that a promotion tag carries: tags of the status type say whether
 * their sale pages are unavailable or expired; every other tag is an other item.
 */
object SalePageStatusUtils {
    private const val STATUS_TYPE = "SalePageStatus"

    @JvmStatic
    fun isUnavailable(itemType: String, itemValue: String): Boolean =
        itemType.equals(STATUS_TYPE, true) && itemValue.equals("Unavailable", true)

    @JvmStatic
    fun isExpired(itemType: String, itemValue: String): Boolean =
        itemType.equals(STATUS_TYPE, true) && itemValue.equals("Expired", true)

    /**
     * Example: ("salepagestatus", "expired") is expired and therefore not other, while
     * ("SalePageStatus", "Sold") is other.
     */
    @JvmStatic
    fun isOther(itemType: String, itemValue: String): Boolean =
        !isUnavailable(itemType, itemValue) && !isExpired(itemType, itemValue)
}
