package app.network

import app.config.AppConfig

/**
 * Base URLs (scheme and host, no trailing slash) of the shop's web pages. Login pages and the
 * member channel pages are both served by the web server; the scheme is http only when the
 * config forces it (local test server).
 */
object WebHosts {

    private fun scheme(): String = if (AppConfig.isForceHttp()) "http://" else "https://"

    /** Where the login and registration pages live. */
    @JvmStatic
    fun getLoginHost(): String = scheme() + AppConfig.webServer

    /** Where the member channel pages (profile, VIP member settings) live. */
    @JvmStatic
    fun getChannelHost(): String = scheme() + AppConfig.webServer
}
