/*
 * Returns currencyData.name from the currency settings each time it is invoked.
 */
package app.config

object ConfigNameLambda : Function0<Any?> {

    override fun invoke(): Any? = AppConfig.instance.currencySettings.currencyData.name
}
