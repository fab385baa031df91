/*
 * Checks URLs against domains read from AppConfig. isAllowedUrl builds a regex from two configured
 * domains. matchesAllowedUrl first decodes the URL and parses the result of
 * ErrorReporter.extractHost. It then compares the host with up to four configured domains through
 * hostMatchesDomain, and finally requires the caller's regex to match the raw string.
 */
package app.util2

import app.config.AppConfig
import app.error.ErrorReporter
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

object UrlUtils {

    fun equalsIgnoreCase(a: String?, b: String?): Boolean {
        // Returns true when a contains b, ignoring case, so ("ABCD", "bc") is true; null on either
        // side gives false.
        return b != null && a?.contains(b, ignoreCase = true) ?: false
    }

    /**
     * Pattern-based allowed URL check against the configured domains.
     * For decoded-URL checking with a caller-supplied pattern, use [matchesAllowedUrl].
     */
    fun isAllowedUrl(url: String): Boolean {
        val regex = "^(http://|https://)(${Regex.escape(AppConfig.instance.webServer2)}|${Regex.escape(AppConfig.instance.fallbackDomain)})/.*".toRegex()
        return regex.containsMatchIn(url)
    }

    fun matchesAllowedUrl(rawUrlString: String, regex: Regex): Boolean {
        val matchesDomain: Boolean
        try {
            val decodedUrlString = URLDecoder.decode(rawUrlString, StandardCharsets.UTF_8.name())
            val url = URL(ErrorReporter.extractHost(decodedUrlString))
            val host: String? = url.host
            // Any one domain match is enough; extraDomain is consulted only when it is non-empty.
            matchesDomain = (url.path != null && host != null && hostMatchesDomain(host, AppConfig.instance.fallbackDomain))
                || (host != null && hostMatchesDomain(host, ErrorReporter.extractHost(AppConfig.instance.officialShopUrl)))
                || (host != null && hostMatchesDomain(host, AppConfig.instance.webServer2))
                || (host != null && AppConfig.instance.extraDomain.length > 0 && hostMatchesDomain(host, ErrorReporter.extractHost(AppConfig.instance.extraDomain)))
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            return false
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return false
        } catch (e: IllegalArgumentException) {
            // URLDecoder throws this for bad escapes such as "%G1"; every failure path returns
            // false.
            e.printStackTrace()
            return false
        }
        // The regex is tested on the raw, undecoded string.
        return matchesDomain && regex.containsMatchIn(rawUrlString)
    }

    private fun hostMatchesDomain(host: String, domain: String?): Boolean {
        if (domain.isNullOrEmpty()) return false
        // A configured domain may carry a port (host:port); the URL's host never does.
        val expected = domain.replaceFirst(Regex(":\\d+$"), "")
        // A configured "shop.com:8443" becomes "shop.com". "m.shop.com" then matches through the
        // suffix check, while "xshop.com" does not, because of the leading dot.
        return host.equals(expected, ignoreCase = true) || host.endsWith(".$expected", ignoreCase = true)
    }
}
