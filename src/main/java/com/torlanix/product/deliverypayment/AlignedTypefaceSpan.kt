package com.torlanix.product.deliverypayment

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.ReplacementSpan

/**
 * Draws an icon-font glyph in its own typeface, centred on a text line of the given height, so it
 * lines up with the text around it.
 */
class AlignedTypefaceSpan(
    private val text: String,
    private val typeface: Typeface,
    private val lineHeight: Int,
) : ReplacementSpan() {

    private fun iconPaint(paint: Paint): Paint = Paint(paint).apply { typeface = this@AlignedTypefaceSpan.typeface }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return iconPaint(paint).measureText(this.text).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val icon = iconPaint(paint)
        val metrics = icon.fontMetrics
        val lineTop = if (lineHeight > 0) bottom - lineHeight else top
        val center = (lineTop + bottom) / 2f
        val baseline = center - (metrics.ascent + metrics.descent) / 2f
        canvas.drawText(this.text, x, baseline, icon)
    }
}
