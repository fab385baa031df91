/*
 * Returns currencyData.entry from the current currency settings on each call.
 */
package app.config

object ConfigEntryLambda : Function0<Any?> {

    override fun invoke(): Any? = AppConfig.instance.currencySettings.currencyData.entry
}
