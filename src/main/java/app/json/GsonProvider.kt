/*
 * One shared Gson with default settings, reached from Java as GsonProvider.getGson().
 */
package app.json

import com.google.gson.Gson

/**
 * The shared Gson instance for parsing stored JSON.
 */
object GsonProvider {
    @JvmStatic
    val gson: Gson = Gson()
}
