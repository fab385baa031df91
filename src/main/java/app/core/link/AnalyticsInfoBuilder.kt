package app.core.link

import app.config.AppConfig

/**
 * Builds the shop web address of a page, which share and calendar links point at.
 */
class AnalyticsInfoBuilder {
    fun build(type: LinkType, id: String): String {
        val server = AppConfig.webServer.trimEnd('/')
        val base = if (server.startsWith("http")) server else "https://$server"
        return base + type.path + id
    }
}
