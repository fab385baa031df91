/*
 * Replaces its text with a framed tag. getSize reserves room for the tag and the margin; draw
 * paints the background, border and text with the line's paint and then restores that paint.
 */
package app.ui.product

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text as a rounded tag: a background of [bgColor] painted with [style], a
 * border and the text in [borderColor], [radius] corners, [paddingH] on each side of the text
 * and [margin] after the tag.
 */
class TagSpan(
    private val style: Paint.Style,
    private val borderColor: Int,
    private val bgColor: Int,
    private val radius: Float,
    private val paddingH: Int,
    private val margin: Int
) : ReplacementSpan() {

    /**
     * E.g. text 40 wide with paddingH 8 and margin 6 gives 62; the margin stays empty after the
     * tag.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * paddingH + margin).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // The paint is shared with the rest of the line, so its colour and style are saved here
        // and put back at the end.
        val oldColor = paint.color
        val oldStyle = paint.style
        // The box runs from the line's top to its bottom and is as wide as the text plus padding;
        // it leaves out the margin.
        val rect = RectF(x, top.toFloat(), x + paint.measureText(text, start, end) + 2 * paddingH, bottom.toFloat())

        paint.style = style
        paint.color = bgColor
        canvas.drawRoundRect(rect, radius, radius, paint)

        // The border is always a stroke, whatever style the background used.
        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        canvas.drawRoundRect(rect, radius, radius, paint)

        // The text is filled in the border colour, at the line's baseline, after the left padding.
        paint.style = Paint.Style.FILL
        canvas.drawText(text ?: "", start, end, x + paddingH, y.toFloat(), paint)

        paint.color = oldColor
        paint.style = oldStyle
    }
}
