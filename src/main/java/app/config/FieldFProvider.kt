/*
 * Returns the settings' prefsLazy.thirdValue from AppConfig, read afresh on each call.
 */
package app.config

object FieldFProvider : () -> Any {
    override fun invoke(): Any {
        return AppConfig.getSettings().prefsLazy.thirdValue
    }
}
