/*
 * Returns currencySettings.group from AppConfig.instance, read anew whenever invoked.
 */
package app.config

object ConfigGroupLambda : Function0<Any?> {

    override fun invoke(): Any? = AppConfig.instance.currencySettings.group
}
