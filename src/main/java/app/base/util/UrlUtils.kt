/*
 * Checks the URLs that the shop's web views load, using java.net.URL to parse them.
 */
package app.base.util

import app.config.AppConfig
import java.net.URL

/**
 * Checks on the URLs the shop's web views load.
 */
object UrlUtils {

    /**
     * True when [url] is [path] or its path is [path], ignoring case: "https://shop/V2/x?y=1"
     * matches "/V2/x". A null url never matches.
     */
    @JvmStatic
    fun equalsIgnoreCase(url: String?, path: String?): Boolean {
        if (url == null || path == null) return false
        if (url.equals(path, ignoreCase = true)) return true
        // When URL cannot parse the text, as with a bare path or an unknown scheme, everything
        // before the first ? and # is taken as the path.
        val urlPath = try {
            URL(url).path
        } catch (e: Exception) {
            url.substringBefore('?').substringBefore('#')
        }
        // Trailing slashes are dropped on both sides, so /V2/x/ matches /V2/x.
        return urlPath.trimEnd('/').equals(path.trimEnd('/'), ignoreCase = true)
    }

    /**
     * True for an http(s) URL on the shop's own web server (or its fallback domain), the only
     * pages whose navigation the app takes over.
     */
    @JvmStatic
    fun isAllowedUrl(url: String): Boolean {
        val host = try {
            URL(url).host
        } catch (e: Exception) {
            return false
        }
        if (!url.startsWith("http://", ignoreCase = true) && !url.startsWith("https://", ignoreCase = true)) return false
        // Any :port suffix on the configured values is cut off, and blank settings are dropped
        // before the host is compared.
        val domains = listOf(AppConfig.instance.webServer2, AppConfig.instance.fallbackDomain)
            .map { it.substringBefore(':').lowercase() }
            .filter { it.isNotEmpty() }
        return domains.any { host.equals(it, ignoreCase = true) }
    }
}
