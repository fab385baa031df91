/*
 * One stateless shared instance that reads colours from CmsColor: getThemeColor hands its argument
 * straight to CmsColor, and setButtonTheme uses the main theme colour key.
 */
package com.torlanix.base.utils.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat
import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey

/**
 * The shop's theme colour for the shopping cart screens, with the screen's own colour as the
 * fallback.
 */
class ThemeColorHelper private constructor() {

    /** The shop's theme colour; color when the shop sets none. */
    fun getThemeColor(color: Int): Int = CmsColor.getInstance().getThemeColor(color)

    /** Tints the button's background with the shop's main theme colour. */
    fun setButtonTheme(button: View) {
        val color = CmsColor.getInstance().getThemeColor(ThemeKey.getThemeColorKey())
        // A single-colour tint list colours every state alike and keeps the background drawable's
        // shape.
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(color))
    }

    companion object {
        private val instance = ThemeColorHelper()

        @JvmStatic
        fun getInstance(): ThemeColorHelper = instance
    }
}
