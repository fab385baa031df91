package app.main.webservice

import com.google.gson.Gson

/**
 * Shared settings of the web service requests built in the app.
 */
object NineYiWSConfig {
    /** The JSON converter that request bodies are written and read with. */
    @JvmField
    val sGson: Gson = Gson()
}
