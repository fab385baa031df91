package app.share.link

import app.config.AppConfig

/**
 * A category's sale page list as something to share: its title and its shop web address.
 */
class ShareableLink(val title: String, private val categoryId: Int) {

    fun createLink(): String {
        val server = AppConfig.webServer.trimEnd('/')
        val base = if (server.startsWith("http")) server else "https://$server"
        return "$base/v2/official/SalePageCategory/$categoryId"
    }
}
