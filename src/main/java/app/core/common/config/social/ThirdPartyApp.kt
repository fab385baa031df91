/*
 * Three plain constants with no fields; any per-app data lives outside this enum.
 */
package app.core.common.config.social

/**
 * Apps that a shop web page may hand a link to; their URL pattern and package name come from the
 * app configuration (AppConfig.findByName).
 */
enum class ThirdPartyApp {
    Line,
    FBMessenger,
    PXPay
}
