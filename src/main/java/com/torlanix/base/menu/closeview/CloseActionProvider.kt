/*
 * Inflates a close icon for a toolbar action, sets it in the icon typeface and colours it from
 * CmsColor with the current theme key, then forwards clicks to closeListener. The default
 * sub-theme colour resource is passed as the second argument to getColor.
 */
package com.torlanix.base.menu.closeview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.core.base.menu.close.CloseListener
import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey
import app.core.base.util.theme.setIconTypeface
import app.core.ui.res.R
import com.torlanix.base.menu.BaseActionProvider

class CloseActionProvider(context: Context) : BaseActionProvider(context) {

    var closeListener: CloseListener? = null

    override fun onClick(v: View?) {
        // If no listener is set, a click does nothing.
        closeListener?.onClose()
    }

    override fun onCreateActionView(): View {
        val view = LayoutInflater.from(this.context).inflate(R.layout.action_view_close, null)
        val ivClose: TextView = view.findViewById(R.id.action_view_close_icon)

        ivClose.setText(R.string.icon_common_close)
        ivClose.setIconTypeface()
        ivClose.setTextColor(
            CmsColor.getInstance().getColor(ThemeKey.getThemeColor(), R.color.default_sub_theme_color)
        )
        // The click listener sits on the inflated root, so a tap anywhere in the action view
        // closes, not only a tap on the icon.
        view.setOnClickListener(this)

        return view
    }

}
