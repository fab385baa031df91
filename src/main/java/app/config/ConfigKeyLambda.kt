/*
 * Returns currencyData.key from the currency settings, read fresh on each call.
 */
package app.config

object ConfigKeyLambda : Function0<Any?> {

    override fun invoke(): Any? = AppConfig.instance.currencySettings.currencyData.key
}
