/*
 * Gives Java and Kotlin callers one shared instance whose getColor hands each lookup, key and
 * fallback unchanged, to CmsColor.
 */
package app.core.common.util.ui

import app.ui.theme.CmsColor

/**
 * The shop's theme colours, with the app's own colour as the fallback.
 */
class ThemeColorHelper private constructor() {

    /** The theme colour of the key (a ThemeKey), or the given colour resource when the shop sets none. */
    fun getColor(themeKey: Int, defaultColorRes: Int): Int = CmsColor.getInstance().getColor(themeKey, defaultColorRes)

    companion object {
        private val helper = ThemeColorHelper()

        @JvmStatic
        fun getInstance(): ThemeColorHelper = helper
    }
}
