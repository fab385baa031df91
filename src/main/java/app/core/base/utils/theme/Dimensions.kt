package app.core.base.utils.theme

import android.util.DisplayMetrics

/** [dp] in pixels for [metrics], rounded. */
fun dpToPx(dp: Float, metrics: DisplayMetrics): Int = app.ui.theme.dpToPx(dp, metrics)
