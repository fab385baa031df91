/*
 * Carries a single required flag, isMGOEnabled, with no default value.
 */
package app.welcome

data class PromoteCodeSetting(
    val isMGOEnabled: Boolean
)
