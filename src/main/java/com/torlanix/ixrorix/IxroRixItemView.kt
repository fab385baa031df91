/*
 * Card view built in code: an image on top and a block of three single-line text views below. The
 * text setters show an empty string for null, and setImage loads a picture only for a non-empty
 * URL. setCornerRadius stores radii in pixels and installs an outline provider that reads them
 * each time the outline is computed, then clips the card to that shape; the padding and margin
 * setters likewise take dp.
 */
package com.torlanix.ixrorix

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util2.ImageLoader

/**
 * A staff board card: the staff photo with the staff name, brand and height below it.
 */
class IxroRixItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        // With wrap-content height, adjustViewBounds lets the image's height follow the picture's
        // aspect ratio.
        adjustViewBounds = true
    }
    private val textContainer = LinearLayout(context).apply { orientation = VERTICAL }
    private val staffNameView = textView(14f, Color.parseColor("#333333"))
    private val brandNameView = textView(12f, Color.parseColor("#666666"))
    private val staffHeightView = textView(12f, Color.parseColor("#999999"))

    /**
     * Radii in pixels, in order top left, top right, bottom right, bottom left; all zero until
     * setCornerRadius runs.
     */
    private var corners = FloatArray(4)

    init {
        orientation = VERTICAL
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        textContainer.addView(staffNameView)
        textContainer.addView(brandNameView)
        textContainer.addView(staffHeightView)
        addView(textContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            // Default text margins in dp; setMargin later changes start, top and end but keeps the
            // bottom one.
            setMargins(dp(8f), dp(6f), dp(8f), dp(8f))
        })
    }

    private fun textView(sizeSp: Float, color: Int) = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTextColor(color)
        maxLines = 1
    }

    /**
     * Truncates rather than rounds: 6 dp at density 2.625 is 15.75, giving 15 px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    fun setStaffName(name: String?) {
        staffNameView.text = name.orEmpty()
    }

    fun setBrandName(name: String?) {
        brandNameView.text = name.orEmpty()
    }

    fun setStaffHeight(height: String?) {
        staffHeightView.text = height.orEmpty()
    }

    fun setImage(url: String?) {
        // A null or empty URL leaves the image view as it was.
        if (!url.isNullOrEmpty()) {
            ImageLoader.with(context).displayImage(url, imageView)
        }
    }

    /**
     * Rounds the card's corners, in dp: top left, top right, bottom right, bottom left.
     */
    fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        corners = floatArrayOf(dp(topLeft).toFloat(), dp(topRight).toFloat(), dp(bottomRight).toFloat(), dp(bottomLeft).toFloat())
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val path = Path().apply {
                    // addRoundRect takes an x and a y radius per corner, so each stored radius
                    // appears twice; setCornerRadius(8f, 8f, 0f, 0f) rounds only the top corners.
                    addRoundRect(
                        RectF(0f, 0f, view.width.toFloat(), view.height.toFloat()),
                        floatArrayOf(corners[0], corners[0], corners[1], corners[1], corners[2], corners[2], corners[3], corners[3]),
                        Path.Direction.CW
                    )
                }
                // Outline.setPath exists from API 30; older versions take the path as convex,
                // which a rounded rectangle is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    outline.setPath(path)
                } else {
                    @Suppress("DEPRECATION")
                    outline.setConvexPath(path)
                }
            }
        }
        // Without clipping, the outline would only shape the shadow, and the image would still
        // draw square corners.
        clipToOutline = true
    }

    /**
     * Padding around the card's content, in dp.
     */
    fun setPadding(left: Float, top: Float, right: Float, bottom: Float) {
        // Converts each dp value and calls the Int overload of View.setPadding.
        setPadding(dp(left), dp(top), dp(right), dp(bottom))
    }

    /**
     * Margins of the text block, in dp: start, top and end.
     */
    fun setMargin(start: Float, top: Float, end: Float) {
        (textContainer.layoutParams as LayoutParams).apply {
            setMargins(dp(start), dp(top), dp(end), bottomMargin)
        }
        // Changing the existing layout params in place needs an explicit layout request to take
        // effect.
        textContainer.requestLayout()
    }
}
