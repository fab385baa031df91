/*
 * The third-party auth flag is nullable; the app SSO flag is required.
 */
package app.welcome

data class ShopStaticSetting(
    val isThirdPartyBasedAuthEnabled: Boolean?,
    val isThirdPartyAppSSOEnabled: Boolean,
)
