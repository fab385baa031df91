/*
 * Builds a new FanPageSettings from the app context on every call.
 */
package app.config

object FanPageSettingsFactory : () -> FanPageSettings {
    override fun invoke(): FanPageSettings {
        return FanPageSettings(AppConfig.context)
    }
}
