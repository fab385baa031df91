/*
 * Maps each exchange-rate entry's baseCurrency to its rates; if a base currency repeats, the last
 * entry wins.
 */
package app.config

object CurrencyRateLambda : Function0<Any?> {

    override fun invoke(): Any? = AppConfig.instance.currencySettings.currencyData.exchangeRates
        .associate { it.baseCurrency to it.rates }
}
