/*
 * Returns settings.exchangeRateEntries as stored, without turning it into a map.
 */
package app.config

object ExchangeRateListLambda : Function0<Any?> {

    override fun invoke(): Any? = AppConfig.instance.settings.exchangeRateEntries
}
