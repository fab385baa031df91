/*
 * Sets a TextView's text resource from a product's sold out action type.
 */
package app.ui.theme

import android.widget.TextView
import app.R
import app.config.BackInStockType

/**
 * The sold out cover's text for the product's sold out action: out of stock, no restock, restock
 * coming, or the back in stock alert offer.
 */
fun TextView.setSoldOutActionText(type: BackInStockType) {
    setText(
        when (type) {
            BackInStockType.OUT_OF_STOCK -> R.string.salepage_sold_out_out_of_stock
            BackInStockType.NO_RESTOCK -> R.string.salepage_sold_out_no_restock
            BackInStockType.RESTOCK -> R.string.salepage_sold_out_restock
            BackInStockType.BACK_IN_STOCK_ALERT -> R.string.btn_back_in_stock_alert
        }
    )
}
