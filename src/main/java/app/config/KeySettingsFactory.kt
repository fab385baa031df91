/*
 * Builds a new MemberTrackingSettings from the app context on every call.
 */
package app.config

object KeySettingsFactory : () -> MemberTrackingSettings {
    override fun invoke(): MemberTrackingSettings {
        return MemberTrackingSettings(AppConfig.context)
    }
}
