/*
 * Inflates a reload icon for a toolbar action, sets it in the icon typeface and colours it from
 * CmsColor with the current theme key, then forwards clicks to reloadListener. The default
 * sub-theme colour resource is passed as the second argument to getColor.
 */
package com.torlanix.base.menu.reloadview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.core.base.menu.reload.ReloadListener
import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey
import app.core.base.util.theme.setIconTypeface
import app.core.ui.res.R
import com.torlanix.base.menu.BaseActionProvider

class ReloadActionProvider(context: Context) : BaseActionProvider(context) {

    var reloadListener: ReloadListener? = null

    override fun onClick(v: View?) {
        // If no listener is set, a click does nothing.
        reloadListener?.onReload()
    }

    override fun onCreateActionView(): View {
        val view = LayoutInflater.from(this.context).inflate(R.layout.action_view_reload, null)
        val ivReload : TextView = view.findViewById(R.id.action_view_reload_icon)
        ivReload.setText(R.string.icon_reload)
        ivReload.setIconTypeface()
        ivReload.setTextColor(
            CmsColor.getInstance().getColor(ThemeKey.getThemeColor(),R.color.default_sub_theme_color),
        )

        // The click listener sits on the inflated root, so a tap anywhere in the action view
        // reloads, not only a tap on the icon.
        view.setOnClickListener(this)

        return view
    }

}
