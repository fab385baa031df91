/*
 * Builds a new ExternalBrowserSettings from the app context on every call.
 */
package app.config

object HelperSettingsFactory : () -> ExternalBrowserSettings {
    override fun invoke(): ExternalBrowserSettings {
        return ExternalBrowserSettings(AppConfig.context)
    }
}
