/*
 * Sold-out states with integer codes: OUT_OF_STOCK is 0, RESTOCK is 1.
 */
package app.config

enum class SoldOutType(val value: Int) {
    OUT_OF_STOCK(0),
    RESTOCK(1),
    ;

    companion object
}
