/*
 * Builds the share action view by letting the base provider inflate it, then swaps the icon
 * background for the circle drawable and recolours both fill and glyph. The click listener set by
 * the base class stays on the returned view.
 */
package com.torlanix.base.menu.shareview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.torlanix.shop.s039996.R
import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey
import app.tools.ErrorReporter

/**
 * Reuses the base share view and restyles the icon background as a theme-tinted circle, with the icon in a colour that reads on it.
 */
class ProductPageShareActionProvider(context: Context) : ShareActionProvider(context) {
    override fun onCreateActionView(): View {
        val actionView = super.onCreateActionView()
        val icon = actionView.findViewById<TextView>(R.id.action_view_share_icon)
        icon.setBackgroundResource(R.drawable.bg_product_plus_plus_btn_circle)
        val cmsColor = CmsColor.getInstance()
        val iconDarken = cmsColor.darkenColor(context.resources.getColor(R.color.bg_item_navi), R.color.default_main_theme_color_darken)
        val mainThemeColor: Int = CmsColor.getInstance().getThemeColor(ThemeKey.getMainThemeKey(), R.color.default_main_theme_color)
        // mutate() gives this icon its own drawable state, so setColor does not tint other views
        // that use the same circle resource; the cast requires that resource to inflate as a
        // GradientDrawable.
        val iconBg = icon.background.mutate()
        (iconBg as GradientDrawable).setColor(ErrorReporter.blendColor(iconScale, iconDarken, mainThemeColor))
        // The glyph colour is chosen to read on the main theme colour, not on the blended fill.
        icon.setTextColor(cmsColor.getColorOn(mainThemeColor))
        return actionView
    }
}
