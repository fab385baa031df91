package app.shop.base.view.actionbar

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey

/**
 * Puts a title or a custom view into an activity's support action bar as its custom view.
 */
class ActionBarHelper {

    fun setTitle(title: String?, activity: AppCompatActivity) {
        val titleView = TextView(activity).apply {
            text = title
            textSize = 18f
            maxLines = 1
            gravity = Gravity.CENTER
            setTextColor(CmsColor.getInstance().getThemeColor(ThemeKey.getDefault()))
        }
        setCustomView(titleView, activity)
    }

    fun setCustomView(view: View, activity: AppCompatActivity) {
        activity.supportActionBar?.setCustomView(
            view,
            ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        )
    }

    fun setCustomViewMatchParent(view: View, activity: AppCompatActivity) {
        activity.supportActionBar?.setCustomView(
            view,
            ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
}
