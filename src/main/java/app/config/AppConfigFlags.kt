/*
 * Holds switches that the remote config sets at start, and builds shop web page addresses from
 * AppConfig's web server. webUrl joins the scheme, the host and the path with nothing between
 * them, so a path must start with a slash, as the member level page's path does.
 */
package app.config

import java.net.URLEncoder

/**
 * Switches that the remote config turns on at start, and web page addresses of the shop site.
 */
object AppConfigFlags {

    class Flags {
        /** Whether GraphQL queries are sent as persisted-query hashes; set from the remote config. */
        var isPersistedQueryEnabled = false
    }

    /**
     * There is one shared Flags instance; readers see whatever setPersistedQueryEnabled last
     * wrote, and false before that.
     */
    @JvmField
    val config = Flags()

    @JvmStatic
    fun setPersistedQueryEnabled(enabled: Boolean) {
        config.isPersistedQueryEnabled = enabled
    }

    /** An id made safe to pass as a URL parameter. */
    @JvmStatic
    fun encodeId(id: String): String = URLEncoder.encode(id, "UTF-8")

    /** The shop site page that describes the member levels. */
    @JvmStatic
    fun getMemberLevelDescriptionUrl(): String = webUrl("/V2/VipMember/MemberLevelDescription")

    /** An address on the shop's web server, over http when the app runs against a plain-http server. */
    @JvmStatic
    fun webUrl(path: String): String =
        (if (AppConfig.isForceHttp()) "http://" else "https://") + AppConfig.webServer + path
}
