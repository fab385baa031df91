package app.share.params

import app.config.AppConfig

/**
 * What a custom page shares: the page, by its hash code, and a title taken from its description.
 */
class ShareParams(val pageHashCode: String?, val title: String) {

    /**
     * The shop web address of the custom page.
     */
    fun createLink(): String {
        val server = AppConfig.webServer.trimEnd('/')
        val base = if (server.startsWith("http")) server else "https://$server"
        return "$base/Page/CustomPage/$pageHashCode"
    }
}
