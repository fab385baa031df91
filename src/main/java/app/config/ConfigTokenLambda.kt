/*
 * Returns the shop contract token from AppConfig.instance, read on every call.
 */
package app.config

object ConfigTokenLambda : Function0<Any?> {

    override fun invoke(): Any? = AppConfig.instance.shopContractSettings.token
}
