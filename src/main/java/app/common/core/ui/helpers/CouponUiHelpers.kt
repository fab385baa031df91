/*
 * The first two helpers forward to app.ui.theme. The coupon dialog and the background tint are
 * built here.
 */
package app.common.core.ui.helpers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.View

/** Whole pixels of a dp size on the given display. */
fun dpToPx(dp: Float, metrics: DisplayMetrics): Int = app.ui.theme.dpToPx(dp, metrics)

/** A message the user has to confirm with OK. */
fun showNoCancelDialog(context: Context?, message: String?, listener: DialogInterface.OnClickListener?) =
    app.ui.theme.showNoCancelDialog(context, message, listener)

/**
 * The coupon confirmation: a title, an optional message, OK hands its button to the listener and
 * Cancel closes the dialog.
 */
fun showCouponDialog(context: Context?, title: String?, message: String?, listener: View.OnClickListener?) {
    // Without a context no dialog appears and the listener is never called.
    if (context == null) return
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { dialog, which ->
            (dialog as? AlertDialog)?.getButton(which)?.let { listener?.onClick(it) }
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/**
 * Colours the view's shape background: [color] fills it and [strokeColor] draws its 1dp outline.
 * A background that is not a shape is replaced by a plain one.
 */
fun View.tintBackground(color: Int, strokeColor: Int) {
    // mutate keeps the colour change from reaching other views that share this drawable's state; a
    // non-shape or missing background is replaced by a new GradientDrawable.
    val shape = background?.mutate() as? GradientDrawable ?: GradientDrawable()
    shape.setColor(color)
    // The outline is 1dp converted per display, for example 2 px at density 2.
    shape.setStroke(dpToPx(1f, resources.displayMetrics), strokeColor)
    background = shape
}
