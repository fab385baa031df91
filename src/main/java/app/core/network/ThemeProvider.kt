/*
 * Copies the server settings out of the built Builder into fields the network layer reads. The
 * fields are fixed at construction, while settings stays reachable for anything else.
 */
package app.core.network

import com.torlanix.data.Builder

/**
 * The server settings of the app as built at start (Builder.build()): host names, the AES cipher,
 * the app version and the debug, logging and SSL flags, kept together for the network layer.
 * The hosts are host names (or host:port) without a scheme, taken from the builder when built.
 */
class ThemeProvider(val settings: Builder) {
    @JvmField val webApiHost: String = settings.apiServerHostName
    @JvmField val api2Host: String = settings.api2ServerHostName
    @JvmField val cdnHost: String = settings.cdnServerHostName
    @JvmField val eCouponHost: String = settings.ecouponServerHostName
    @JvmField val trackHost: String = settings.trackServerHostName
    @JvmField val cmsHost: String = settings.mCmsServerHostName

    /** The GraphQL (BFF) server; the CMS host when no GraphQL host was set. */
    @JvmField val bffHost: String = settings.graphQLHostName ?: settings.mCmsServerHostName

    @JvmField val useCustomHostnameVerifier: Boolean = settings.isOverrideHostNameVerify
    /**
     * The flag is stored inverted: SSL enabled in the builder gives false here, and true means the
     * default SSL setup is skipped.
     */
    @JvmField val skipDefaultSslSetup: Boolean = !settings.isSslEnabled
    @JvmField val enableHttpLogging: Boolean = settings.isLoggable
}
