/*
 * Returns settings.appKey from AppConfig.instance, read at the moment of each call.
 */
package app.config

object ConfigStringLambda : Function0<Any?> {

    override fun invoke(): Any? = AppConfig.instance.settings.appKey
}
