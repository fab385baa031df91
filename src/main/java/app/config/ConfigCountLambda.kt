/*
 * Returns settings.maxCount from AppConfig.instance, read anew on every call.
 */
package app.config

object ConfigCountLambda : Function0<Any?> {

    override fun invoke(): Any? = AppConfig.instance.settings.maxCount
}
