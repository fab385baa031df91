/*
 * Mutable app-wide defaults: an empty string and a nullable integer starting at 0.
 */
package app.config

object SettingsDefaults {
    var defaultString : String = ""
    var defaultInteger: Int? = 0
}
