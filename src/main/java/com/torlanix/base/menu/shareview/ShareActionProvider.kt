/*
 * Supplies a share icon view for a menu and forwards clicks on it to an optional listener,
 * dropping rapid repeats. onCreateActionView inflates the layout, sets the icon glyph, typeface
 * and sub-theme colour, and registers this provider as the click handler, so onClick fires only
 * once that view exists; subclasses can restyle the returned view.
 */
package com.torlanix.base.menu.shareview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.torlanix.base.menu.BaseActionProvider
import com.torlanix.shop.s039996.R
import app.main.navi.share.listener.ShareClickListener
import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey
import app.ui.theme.setIconTypeface

open class ShareActionProvider(context: Context) : BaseActionProvider(context) {
    private var lastClickTime: Long = 0

    var listener: ShareClickListener? = null

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()

        // click interval 1s
        if (now - lastClickTime > 1000) {
            lastClickTime = now
            listener?.onShareClick()
        }
    }

    override fun onCreateActionView(): View {
        val actionView = LayoutInflater.from(context).inflate(R.layout.action_view_share, null)
        val icon = actionView.findViewById<TextView>(R.id.action_view_share_icon)
        icon.setText(R.string.icon_share)
        icon.setIconTypeface()
        icon.setTextColor(
            CmsColor.getInstance().getSubThemeColor(
                ThemeKey.getSubThemeKey(), R.color.default_sub_theme_color
            )
        )
        actionView.setOnClickListener(this)
        return actionView
    }
}
