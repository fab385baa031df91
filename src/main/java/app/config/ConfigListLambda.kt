/*
 * Returns basicSettings.paymentMethods from AppConfig.instance unchanged, on each call.
 */
package app.config

object ConfigListLambda : Function0<Any?> {

    override fun invoke(): Any? = AppConfig.instance.basicSettings.paymentMethods
}
