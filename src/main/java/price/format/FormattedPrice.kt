/*
 * The converted amount is fixed at construction. The flags are public and read on each toString
 * call, so they can be set in any order before formatting.
 */
package price.format

import java.math.BigDecimal

/**
 * A price converted into the shown currency (the amount times the currency's rate) and how to
 * write it: with the currency symbol in front (each of the currency flags asks for it, as the app
 * writes prices everywhere, e.g. NT$1,000), with cents forced, or without its minus sign.
 */
class FormattedPrice(
    private val format: CurrencyFormat,
    price: BigDecimal,
    rate: BigDecimal,
) {
    /**
     * No rounding here: 100 at rate 0.5 gives 50.0, and rounding to cents happens in
     * CurrencyFormat.
     */
    val amount: BigDecimal = price.multiply(rate)

    @JvmField
    var showCurrencySymbol = false

    @JvmField
    var withCurrency = false

    @JvmField
    var showCurrency = false

    @JvmField
    var withUnit = false

    @JvmField
    var forceDecimal = false

    @JvmField
    var hideSign = false

    /**
     * Returns this same object, so the call can be chained before toString.
     */
    fun showCurrencySymbol(show: Boolean): FormattedPrice = apply { showCurrencySymbol = show }

    override fun toString(): String {
        // Zero never counts as negative; with hideSign, a negative amount prints like its absolute
        // value.
        val negative = amount.signum() < 0 && !hideSign
        val number = format.format(amount.abs(), forceDecimal)
        val prefix = if (showCurrencySymbol || withCurrency || showCurrency || withUnit) format.symbol else ""
        // The minus goes before the symbol: -1234.5 with any currency flag set prints as minus,
        // then the symbol, then 1,234.50.
        return (if (negative) "-" else "") + prefix + number
    }
}
