/*
 * Creates a new OfficialUrlSettings from the app context on every call; nothing is cached here.
 */
package app.config

object ProviderLambda : Function0<Any?> {

    override fun invoke(): Any? = OfficialUrlSettings(AppConfig.instance.context)
}
