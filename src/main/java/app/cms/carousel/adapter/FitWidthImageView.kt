/*
 * Image view that scales its drawable uniformly so the drawable's width fills the view's content
 * width, anchored at the top left of the content area. The height scales by the same factor
 * whatever the view's height is.
 */
package app.cms.carousel.adapter

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class FitWidthImageView(context: Context) :
    AppCompatImageView(context) {
    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    // Scales the drawable so that it fills the content width of the view
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        super.setFrame(l, t, r, b)
        val drawable: Drawable? = drawable
        if (drawable != null) {
            val matrix = Matrix()
            val viewWidth: Float = (width - paddingLeft - paddingRight).toFloat()
            // This is recomputed on each frame change: a drawable 540 px wide in a content width
            // of 1080 px gets a scale of 2 on both axes.
            val scaleFactor: Float = viewWidth / drawable.intrinsicWidth
            matrix.setScale(scaleFactor, scaleFactor)
            setImageMatrix(matrix)
        }
        return true
    }
}
