/*
 * Joins the configured web server, a share type's path and an id into one address. A server value
 * that already starts with http keeps its scheme, and any other value gets https.
 */
package app.main.share

import app.config.AppConfig

/**
 * Builds the shop web address that a shared message links to.
 */
class ShareMessageItem {
    fun build(type: ShareType, id: String): String {
        // Trailing slashes are trimmed because every path starts with one, so "host/" followed by
        // "/SalePage/Index/" gets no double slash.
        val server = AppConfig.webServer.trimEnd('/')
        val base = if (server.startsWith("http")) server else "https://$server"
        return base + type.path + id
    }
}
