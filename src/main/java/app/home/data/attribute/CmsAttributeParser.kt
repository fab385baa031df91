/*
 * Holds one Gson with default settings, reached from Java through a static getter.
 */
package app.home.data.attribute

import com.google.gson.Gson

/**
 * Reads the free-form attribute JSON of CMS modules into response classes.
 */
object CmsAttributeParser {
    @JvmStatic
    val parserGson: Gson = Gson()
}
