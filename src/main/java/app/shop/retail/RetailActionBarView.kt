/*
 * Lays out a one-line store name and a small red dot side by side, centred vertically. The name is
 * read from RetailStorePrefs at construction and again on each refresh call, so callers refresh
 * after the chosen store changes. The dot starts gone, and callers toggle badgeView's visibility.
 */
package app.shop.retail

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.preferences.RetailStorePrefs

/**
 * Action bar content of a retail shop: the name of the chosen retail store and a badge dot that
 * the host shows when there is news for the store.
 */
class RetailActionBarView(context: Context?) : LinearLayout(context) {

    private val storeNameView = TextView(context).apply {
        setTextColor(Color.DKGRAY)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        maxLines = 1
    }

    val badgeView: View = View(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
        }
        visibility = View.GONE
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 8 dp in pixels, e.g. 16 px at density 2; the dot is that size square, with half of it as
        // its start margin.
        val dot = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        addView(storeNameView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(badgeView, LayoutParams(dot, dot).apply { marginStart = dot / 2 })
        refresh()
    }

    /**
     * Shows the retail store currently chosen in the preferences.
     */
    fun refresh() {
        storeNameView.text = RetailStorePrefs.getInstance(context).locationStoreName
    }
}
