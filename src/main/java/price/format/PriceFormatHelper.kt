/*
 * Formats amounts as FormattedPrice values through one shared PriceFormatHelper held in instance,
 * whose config supplies currency codes and rates. parse and format use the torraRio2 currency with
 * its configured rate. parseUnconverted uses baseCurrency2 with a rate of one. extractCurrency
 * rewrites prices inside text through ParsedPriceMapper. instance must be set before any of these
 * run, since getInstance throws otherwise.
 */
package price.format

import app.settings.locale.LanguageConfig
import app.util.locale.LocaleUtils
import java.math.BigDecimal

/**
 * 可以轉換幣值的格式化輔助器
 */
class PriceFormatHelper(
    private val config: LanguageConfig
) {

    companion object {
        /**
         * Stays null until assigned; getInstance throws IllegalStateException while it is.
         */
        @JvmField
        var instance: PriceFormatHelper? = null

        fun getCurrencySymbol(): String {
            return getInstance().run {
                val toCurrency = LocaleUtils.findCurrencyByCode(config.torraRio2)
                CurrencyFormat(toCurrency).symbol
            }
        }

        @JvmStatic
        fun parse(price: BigDecimal?): FormattedPrice {
            // Formats in the torraRio2 currency, using the rate resolved for it from config.
            return getInstance().run {
                val toCurrency = LocaleUtils.findCurrencyByCode(config.torraRio2)
                val currencyFormat = CurrencyFormat(toCurrency)
                FormattedPrice(
                    currencyFormat,
                    price ?: BigDecimal.ZERO,
                    LocaleUtils.run { config.getCurrencyRate(config.torraRio2) }
                )
            }
        }

        /**
         * Same as parse: the amount in the shown currency.
         */
        @JvmStatic
        fun format(price: BigDecimal?): FormattedPrice = parse(price)

        @JvmStatic
        fun parseUnconverted(price: BigDecimal?): FormattedPrice {
            return getInstance().run {
                val toCurrency = LocaleUtils.findCurrencyByCode(config.baseCurrency2)
                val currencyFormat = CurrencyFormat(toCurrency)
                FormattedPrice(
                    currencyFormat,
                    price ?: BigDecimal.ZERO,
                    BigDecimal.ONE
                )
            }
        }

        @JvmStatic
        fun extractCurrency(formattedPrice: String?): String {
            return try {
                if (formattedPrice.isNullOrEmpty()) return ""
                // Group 1 is the prefix and group 2 the amount, which may start with one space and
                // must end with a digit: "NT$ 1,200." gives " 1,200". Text that does not match is
                // returned unchanged.
                val pattern = Regex("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])")
                formattedPrice.replace(pattern, ParsedPriceMapper)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        fun getInstance(): PriceFormatHelper {
            return instance
                ?: throw IllegalStateException("PriceFormatHelper is not init yet. Please invoke PriceFormatHelper.init()")
        }
    }
}
