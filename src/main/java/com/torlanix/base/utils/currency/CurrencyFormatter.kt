/*
 * The amount is parsed once in format and the text is built on each toString, so
 * isMoneySymbolPreceded can be set after format and before the text is used.
 */
package com.torlanix.base.utils.currency

import price.format.FormattedPrice
import price.format.PriceFormatHelper
import java.math.BigDecimal

/**
 * A price in the shopper's currency for the shopping cart's messages; with isMoneySymbolPreceded
 * the currency symbol comes before the amount.
 */
class CurrencyFormatter private constructor(private val price: FormattedPrice) {

    var isMoneySymbolPreceded: Boolean = false

    override fun toString(): String = price.showCurrencySymbol(isMoneySymbolPreceded).toString()

    companion object {
        @JvmStatic
        fun format(amount: BigDecimal?): CurrencyFormatter = CurrencyFormatter(PriceFormatHelper.parse(amount))
    }
}
