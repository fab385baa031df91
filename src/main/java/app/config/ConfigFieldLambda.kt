/*
 * Returns basicSettings.supportedCountries as AppConfig.instance holds it when called.
 */
package app.config

object ConfigFieldLambda : Function0<Any?> {

    override fun invoke(): Any? = AppConfig.instance.basicSettings.supportedCountries
}
