/*
 * Returns the shop contract header, which may be null; ValidityCheckLambda tests the same field.
 */
package app.config

object ConfigHeaderLambda : Function0<Any?> {

    override fun invoke(): Any? = AppConfig.instance.shopContractSettings.header
}
