package app.core.network

import com.google.gson.Gson

/**
 * The network layer's shared settings: the server settings that the application builds at start
 * and the Gson that parses the app's JSON.
 */
object NetworkConfig {
    @JvmStatic
    var apiBuilder: ThemeProvider? = null

    @JvmField
    val gson: Gson = Gson()
}
