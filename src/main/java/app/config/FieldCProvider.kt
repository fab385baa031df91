/*
 * Returns the settings' prefsLazy.firstValue from AppConfig, read afresh on each call.
 */
package app.config

object FieldCProvider : () -> Any {
    override fun invoke(): Any {
        return AppConfig.getSettings().prefsLazy.firstValue
    }
}
