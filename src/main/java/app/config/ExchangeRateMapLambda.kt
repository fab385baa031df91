/*
 * Turns exchangeRateEntries into a new key-to-value map; a later entry overwrites an earlier one
 * with the same key.
 */
package app.config

object ExchangeRateMapLambda : Function0<Any?> {

    override fun invoke(): Any? {
        val exchangeRates = AppConfig.instance.settings.exchangeRateEntries

        return exchangeRates.associate { it.key to it.value }
    }
}
