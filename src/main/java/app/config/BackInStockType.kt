/*
 * Back-in-stock states with string codes; fromString ignores case, so "restock" gives RESTOCK,
 * while null or unknown text gives NO_RESTOCK.
 */
package app.config

enum class BackInStockType(val value: String) {
    OUT_OF_STOCK("OutOfStock"),
    NO_RESTOCK("NoRestock"),
    RESTOCK("Restock"),
    BACK_IN_STOCK_ALERT("BackInStockAlert");

    companion object {
        fun fromString(stringValue: String?): BackInStockType {
            return values().firstOrNull { it.value.equals(stringValue, ignoreCase = true) } ?: NO_RESTOCK
        }
    }
}
