/*
 * Two small helpers: a dp-to-pixel conversion and a short toast from a string resource. The pixel
 * value is truncated, not rounded, so 10 dp at density 2.75 gives 27.
 */
package app.main.ui.theme.ext

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.Toast

/** [dp] in pixels for [metrics]; without metrics the system's metrics are used. */
fun convertDpToPixel(dp: Float, metrics: DisplayMetrics?): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp,
        metrics ?: android.content.res.Resources.getSystem().displayMetrics
    ).toInt()

/** A short toast with the string [resId]. */
fun Context.toastString(resId: Int) {
    Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show()
}
