/*
 * Builds a two-state drawable from a glyph string drawn into bitmaps: full alpha normally and
 * alpha 128 while pressed. With no context it returns an empty StateListDrawable.
 */
package app.core.base.util.theme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue

/**
 * A toolbar icon drawn from an icon glyph string resource in the given colour; pressed, it is
 * drawn at half strength.
 */
fun createIconStateDrawable(context: Context?, iconResId: Int, normalColor: Int): StateListDrawable {
    val drawable = StateListDrawable()
    context ?: return drawable
    val glyph = context.getString(iconResId)
    // 24 dp in pixels, for example 72 at density 3; this is the height of each bitmap.
    val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics).toInt()
    fun draw(alpha: Int): BitmapDrawable {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = normalColor
            this.alpha = alpha
            // a glyph that is a word (the icon strings read as words) smaller, on a bitmap as wide as it needs
            textSize = if (glyph.length > 1) size * 0.6f else size * 0.8f
            textAlign = Paint.Align.CENTER
        }
        // The bitmap is at least square. A word wider than the height widens the bitmap so the
        // text is not clipped.
        val width = maxOf(size, paint.measureText(glyph).toInt())
        val bitmap = Bitmap.createBitmap(width, size, Bitmap.Config.ARGB_8888)
        // Moves the baseline by half of ascent plus descent so the text is centred vertically.
        // With an ascent of -20 and a descent of 6, a 48-pixel bitmap draws at 24 + 7 = 31.
        val baseline = size / 2f - (paint.descent() + paint.ascent()) / 2f
        Canvas(bitmap).drawText(glyph, width / 2f, baseline, paint)
        return BitmapDrawable(context.resources, bitmap)
    }
    // The pressed state is added first, because a StateListDrawable uses the first state that
    // matches and the empty set matches everything.
    drawable.addState(intArrayOf(android.R.attr.state_pressed), draw(128))
    drawable.addState(intArrayOf(), draw(255))
    return drawable
}
