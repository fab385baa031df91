/*
 * Bundles the target URL with optional analytics and social preview data for link creation.
 */
package app.dynamiclink

data class DynamicLinkParameters(val targetUrl: String, val analyticsInfo: AnalyticsInfo? = null, val socialMetaTag: SocialMetaTag? = null)
