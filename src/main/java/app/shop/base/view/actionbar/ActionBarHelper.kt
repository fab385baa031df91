/*
 * Sets a custom view into an activity's support action bar: setTitle builds a centred one-line
 * text view and hands it to setCustomView, which centres it at wrap width over the full bar
 * height, while setCustomViewMatchParent fills the bar. Without a support action bar nothing
 * happens.
 */
package app.shop.base.view.actionbar

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
            // This colour shows only until the view is attached, when the listener below replaces
            // it.
            setTextColor(CmsColor.getInstance().getThemeColor(ThemeKey.getDefault()))
            // On its bar the title takes the colour that reads there (the promotion and web pages paint theirs in the main colour).
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Only a fully opaque colour background on the parent counts; anything else,
                    // such as a colour with alpha 128 or a picture, is read as white.
                    val bar = ((parent as? View)?.background as? ColorDrawable)?.color?.takeIf { Color.alpha(it) == 255 }
                    setTextColor(CmsColor.getInstance().getColorOn(bar ?: Color.WHITE))
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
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
