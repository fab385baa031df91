/*
 * Implements the badge as a text view that bindTarget wraps with its target in a new frame and
 * that the setters show or hide by its text; findIn later locates a bound badge by searching a
 * view tree.
 */
package app.shop.core.widget.badge

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * A red round badge. bindTarget puts it into the target's place: the target view is replaced by a
 * frame holding the target and the badge at its top end. A number of 0, or empty text, hides it.
 */
class QBadgeView(context: Context) : AppCompatTextView(context), Badge {

    private var target: View? = null

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        // Sizes are dp times density: at density 2 the padding is 8 px, the minimum width 32 px
        // and the corner radius 16 px.
        val pad = (4 * resources.displayMetrics.density).toInt()
        setPadding(pad, 0, pad, 0)
        minWidth = (16 * resources.displayMetrics.density).toInt()
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 8 * resources.displayMetrics.density
            setColor(Color.parseColor("#E53935"))
        }
        // Hidden until a non-empty text is set.
        visibility = View.GONE
    }

    override fun bindTarget(target: View?): Badge {
        this.target = target
        // A null target, or one without a ViewGroup parent, is only remembered, and no frame is
        // made.
        val parent = target?.parent as? ViewGroup ?: return this
        val index = parent.indexOfChild(target)
        val params = target.layoutParams
        parent.removeView(target)
        val frame = FrameLayout(context)
        // The frame takes over the target's id, index and layout params, so lookups by that id now
        // find the frame and the layout keeps its place.
        frame.id = target.id
        target.id = View.NO_ID
        frame.addView(target, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        frame.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        parent.addView(frame, index, params)
        return this
    }

    /**
     * Example: 0 or -3 hides the badge, 7 shows "7" and 150 shows "99+".
     */
    override fun setBadgeNumber(number: Int): Badge =
        setBadgeText(if (number <= 0) null else if (number > 99) "99+" else number.toString())

    override fun setBadgeText(text: String?): Badge {
        this.text = text
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this
    }

    override fun setBadgeTextSize(size: Float, isSpValue: Boolean): Badge {
        setTextSize(if (isSpValue) TypedValue.COMPLEX_UNIT_SP else TypedValue.COMPLEX_UNIT_PX, size)
        return this
    }

    override fun setShowShadow(showShadow: Boolean): Badge {
        // The shadow is a 2 dp elevation.
        elevation = if (showShadow) 2 * resources.displayMetrics.density else 0f
        return this
    }

    companion object {
        /** The badge bound inside [item], if any. */
        @JvmStatic
        fun findIn(item: View?): QBadgeView? {
            // Depth-first search that returns the first badge found; the item itself counts.
            if (item is QBadgeView) return item
            if (item !is ViewGroup) return null
            for (i in 0 until item.childCount) {
                findIn(item.getChildAt(i))?.let { return it }
            }
            return null
        }
    }
}
