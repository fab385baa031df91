/*
 * Returns the settings' prefsLazy.secondValue from AppConfig, read afresh on each call.
 */
package app.config

object FieldDProvider : () -> Any {
    override fun invoke(): Any {
        return AppConfig.getSettings().prefsLazy.secondValue
    }
}
