/*
 * Pairs a provider with a fallback for each server host, shaped like ConfigDelegate's primary and
 * fallback. Each provider returns the local server host or null. Each fallback returns the
 * matching host from the servers block of the settings file. DomainProvider gives a whole
 * ServerConfig with the local host in every field.
 */
package app.config

import app.config.data.ServerConfig

/**
 * The local shop server (host:port) that the start command names in the system property
 * "shop.server"; null when it is not set. Every server host of AppConfig reads it first and falls
 * back to the host of the settings file.
 */
object LocalServer {
    const val PROPERTY = "shop.server"

    /**
     * Surrounding spaces are trimmed and an empty value counts as unset: " localhost:8080 " gives
     * "localhost:8080", and "   " gives null. The property is read on every call.
     */
    fun host(): String? = System.getProperty(PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }
}

object DomainProvider : () -> ServerConfig? {
    /**
     * All sixteen host fields, from apiHost to appHost in constructor order, get the same local
     * host, so every host read from this config is that one server.
     */
    override fun invoke(): ServerConfig? = LocalServer.host()?.let { host ->
        ServerConfig(host, host, host, host, host, host, host, host, host, host, host, host, host, host, host, host)
    }
}

/**
 * This is used when no local server is set: the file's servers block, or an all-empty ServerConfig
 * when the file leaves that block out.
 */
object DomainFallback : () -> ServerConfig {
    override fun invoke(): ServerConfig = AppConfig.configFile.servers
}

/**
 * A null here lets the fallback below supply the file's api host.
 */
object ApiServerProvider : () -> String? {
    override fun invoke(): String? = LocalServer.host()
}

object ApiServerFallback : () -> String {
    override fun invoke(): String = AppConfig.configFile.servers.apiHost
}

object AppServerProvider : () -> String? {
    override fun invoke(): String? = LocalServer.host()
}

object AppServerFallback : () -> String {
    override fun invoke(): String = AppConfig.configFile.servers.appHost
}

object WebServerProvider : () -> String? {
    override fun invoke(): String? = LocalServer.host()
}

object WebServerFallback : () -> String {
    override fun invoke(): String = AppConfig.configFile.servers.webHost
}

object CdnServerProvider : () -> String? {
    override fun invoke(): String? = LocalServer.host()
}

object CdnServerFallback : () -> String {
    override fun invoke(): String = AppConfig.configFile.servers.cdnHost
}

object Api2ServerProvider : () -> String? {
    override fun invoke(): String? = LocalServer.host()
}

object Api2ServerFallback : () -> String {
    override fun invoke(): String = AppConfig.configFile.servers.api2Host
}

object ECouponServerProvider : () -> String? {
    override fun invoke(): String? = LocalServer.host()
}

object ECouponServerFallback : () -> String {
    override fun invoke(): String = AppConfig.configFile.servers.ecouponHost
}

object CmsServerProvider : () -> String? {
    override fun invoke(): String? = LocalServer.host()
}

object CmsServerFallback : () -> String {
    override fun invoke(): String = AppConfig.configFile.servers.cmsHost
}

object TrackingServerProvider : () -> String? {
    override fun invoke(): String? = LocalServer.host()
}

object TrackingServerFallback : () -> String {
    override fun invoke(): String = AppConfig.configFile.servers.trackingHost
}

object GraphQLServerProvider : () -> String? {
    override fun invoke(): String? = LocalServer.host()
}

object GraphQLServerFallback : () -> String {
    override fun invoke(): String = AppConfig.configFile.servers.graphQLHost
}

object AppCdnServerProvider : () -> String? {
    override fun invoke(): String? = LocalServer.host()
}

object AppCdnServerFallback : () -> String {
    override fun invoke(): String = AppConfig.configFile.servers.appCdnHost
}
