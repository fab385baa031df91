/*
 * One Gson with default settings, exposed to Java callers as a plain static field.
 */
package app.json

import com.google.gson.Gson

/**
 * The Gson instance the member zone stores its cached answers with.
 */
object JsonConverter {
    @JvmField
    val gson = Gson()
}
