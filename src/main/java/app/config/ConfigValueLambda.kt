/*
 * Returns basicSettings.timeZone from AppConfig.instance, unchanged and read per call.
 */
package app.config

object ConfigValueLambda : Function0<Any?> {

    override fun invoke(): Any? = AppConfig.instance.basicSettings.timeZone
}
