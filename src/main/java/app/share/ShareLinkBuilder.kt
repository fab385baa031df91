package app.share

import app.config.AppConfig

/**
 * Builds the shop web address of a shared item, e.g. the coupon detail page of a coupon id.
 */
class ShareLinkBuilder {
    fun buildLink(type: ShareType, id: String): String {
        val server = AppConfig.webServer.trimEnd('/')
        val base = if (server.startsWith("http")) server else "https://$server"
        return "$base/${type.path}/$id"
    }
}
