/*
 * Builds web addresses from AppConfig's web server setting and turns API models into JSON with one
 * shared Gson.
 */
package app.api

import app.config.AppConfig
import com.google.gson.Gson
import java.net.URLEncoder

/**
 * The web addresses built from the app's server settings, and the JSON converter of the API
 * models.
 */
object AppConfigFlags {

    /**
     * One Gson for the whole process, made the first time JsonConverter is used; toJson of null
     * gives the text null.
     */
    object JsonConverter {
        private val gson = Gson()

        @JvmStatic
        fun toJson(value: Any?): String = gson.toJson(value)
    }

    /** The shop's web site, whose cookies the app sets and clears. */
    @JvmStatic
    fun getWebDomain(): String = AppConfig.webServer

    /** The host of the web checkout pages: the shop's web site. */
    @JvmStatic
    fun getWebCheckoutDomain(): String = AppConfig.webServer

    /**
     * The page that ends a payment on host: the order's unique key, the shop and the payment's
     * return code and message.
     */
    @JvmStatic
    fun payFinishUrl(host: String, uniqueKey: String, versionCode: String, returnCode: String?, message: String?): String =
        "https://$host/V2/PayProcess/Finish/${encode(uniqueKey)}?shopId=${encode(versionCode)}" +
            "&returnCode=${encode(returnCode.orEmpty())}&message=${encode(message.orEmpty())}"

    /**
     * Encodes as form data, so spaces become + and reserved characters become percent escapes.
     * Because payFinishUrl calls orEmpty first, a null return code or message becomes an empty
     * parameter.
     */
    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
