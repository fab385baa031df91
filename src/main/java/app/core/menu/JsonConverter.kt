/*
 * A single shared Gson; @JvmField exposes it to Java as a static field.
 */
package app.core.menu

import com.google.gson.Gson

/**
 * The shared Gson instance for values kept as JSON text.
 */
object JsonConverter {
    @JvmField
    val sGson: Gson = Gson()
}
