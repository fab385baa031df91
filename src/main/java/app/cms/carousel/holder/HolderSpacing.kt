package app.cms.carousel.holder

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View

/** The display metrics of the view's resources: the screen size the CMS percentages refer to. */
fun View.getDisplayMetricsOf(): DisplayMetrics = resources.displayMetrics

/** dp converted to whole pixels with the view's display metrics. */
fun View.viewDpToPixelsChecked(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/** Like viewDpToPixelsChecked, then adds offset, which is in pixels, not dp. */
fun View.viewDpToPixelsPlusOffset(dp: Float, offset: Int): Int = viewDpToPixelsChecked(dp) + offset
