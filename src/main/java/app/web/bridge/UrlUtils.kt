/*
 * Url string helpers that add a query parameter, handling a "?404;" fragment part specially, and
 * match urls against the configured shop domains.
 */
package app.web.bridge

import android.net.Uri
import app.config.AppConfig
import app.util2.ext.isFeatureEnabled
import java.net.URL

object UrlUtils {

    /**
     * Concat query parameters
     *
     * @param url   base url
     * @param key   query params key
     * @param value query params  value
     */
    @JvmStatic
    fun appendQueryParam(url: String, key: String, value: String): String {
        val fragmentDelimiter = "?404;"
        var targetUrl = url
        // If "?404;" is followed by text, the parameter goes on the part after the last delimiter;
        // otherwise it goes on the whole url. An existing key is never replaced or repeated.
        // Example: "a?404;/b" with k=v gives "a?404;/b?k=v".
        val parts = targetUrl.split(fragmentDelimiter).toTypedArray()

        // Already has fragment target.
        if (parts.size > 1 && parts[parts.size - 1].isNotEmpty()) {
            var fragment = parts[parts.size - 1]
            val fragmentUrl = Uri.parse(fragment)
            if (!fragmentUrl.queryParameterNames.contains(key)) {
                fragment = fragmentUrl
                        .buildUpon()
                        .appendQueryParameter(key, value)
                        .build().toString()
            }

            targetUrl = parts[0] + fragmentDelimiter + fragment
        } else {
            val baseUrl = Uri.parse(targetUrl)
            if (!baseUrl.queryParameterNames.contains(key)) {
                targetUrl = baseUrl
                        .buildUpon()
                        .appendQueryParameter(key, value)
                        .build().toString()
            }
        }

        return targetUrl
    }

    /**
     * Checks whether the url contains the shop domain or the official shop url.
     */
    @JvmStatic
    fun containsShopDomain(url: String): Boolean {
        // Case-insensitive substring match; the official shop url is checked only when it is set.
        val tempUrl = url.lowercase()
        return (tempUrl.contains(AppConfig.instance.shopDomain.lowercase())
                || (AppConfig.instance.officialShopUrl.isNotEmpty() && tempUrl.contains(AppConfig.instance.officialShopUrl.lowercase())))
    }

    @JvmStatic
    fun isLoginUrl(urlString: String): Boolean {
        // Returns false when the feature is off or the string is not a valid URL. Otherwise
        // "login" must appear somewhere, in any case, and the host must contain shopDomain or a
        // non-empty officialShopUrl, compared case-sensitively here.
        if (!isFeatureEnabled()) return false
        var isNyLogin = true
        try {
            val url = URL(urlString)
            isNyLogin = urlString.matches(Regex(".*(?i)login.*"))
                    && ((url.host != null && url.host.indexOf(AppConfig.instance.shopDomain) >= 0) || (url.host != null && AppConfig.instance.officialShopUrl.isNotEmpty() && url.host.indexOf(AppConfig.instance.officialShopUrl) >= 0))
        } catch (e: Exception) {
            isNyLogin = false
        }
        return isNyLogin
    }
}
