/*
 * One Gson shared by all callers; @JvmStatic lets Java read it without INSTANCE.
 */
package app.welcome.cms

import com.google.gson.Gson

/**
 * The Gson that turns the welcome page's CMS JSON values into maps.
 */
object CmsAttributeParser {
    @JvmStatic
    val gson: Gson = Gson()
}
