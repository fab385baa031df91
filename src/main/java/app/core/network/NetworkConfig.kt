/*
 * Shared state of the network layer: one Gson instance for all converters, and a server settings
 * holder set at start.
 */
package app.core.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.torlanix.data.gson.TorlaNixDateDeserializer
import com.torlanix.data.model.gson.TorlanixDate

/**
 * The network layer's shared settings: the server settings that the application builds at start
 * and the Gson that parses the app's JSON.
 */
object NetworkConfig {
    /**
     * Null until the application sets it at start, so readers before that get null.
     */
    @JvmStatic
    var apiBuilder: ThemeProvider? = null

    /** The servers write dates as "/Date(ms+zone)/"; TorlaNixDateDeserializer reads them into TorlanixDate. */
    @JvmField
    val gson: Gson = GsonBuilder().registerTypeAdapter(TorlanixDate::class.java, TorlaNixDateDeserializer()).create()
}
