/*
 * Pixel helpers for CMS modules, built on the view's display metrics. scaleInteger multiplies
 * before it divides, so small fractions survive integer division: 30.scaleInteger(1080, 100) is
 * 324, while dividing first would give 0. The offset variant adds its pixels after the division.
 */
package app.util3

import android.graphics.Color
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo

/** The display metrics of the view's resources (screen width and height in pixels). */
val View.displayMetrics: DisplayMetrics
    get() = resources.displayMetrics

/** dp converted to whole pixels with the view's display metrics. */
fun View.dpToPixels(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/** Multiplies before dividing, with truncating division: a CMS percentage of a screen size. */
fun Int.scaleInteger(size: Int, divisor: Int): Int = this * size / divisor

/** Like scaleInteger, then adds offset (in pixels). */
fun Int.scaleIntegerWithOffset(size: Int, divisor: Int, offset: Int): Int = this * size / divisor + offset

/** Paints the module's background colour; the colour must be a parseable colour string. */
fun View.setBackgroundFromInfo(info: CmsSpaceInfo) {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
    // malformed colour stops here before any background is set.
    setBackgroundColor(Color.parseColor(info.backgroundColor))
}
