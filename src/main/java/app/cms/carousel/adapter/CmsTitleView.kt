/*
 * Title header for a CMS block: a RelativeLayout that inflates its own layout at construction and
 * styles one TextView from a CmsTitle. setupCmsTitle always sets the text. Only when the
 * cmsTitleToggle preference is on (default on) does it apply heading size, text and background
 * colors, screen-relative padding and alignment through the private setters. When the toggle is
 * off, the layout's own styling stays as it is.
 */
package app.cms.carousel.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torlanix.shop.s039996.R
import app.cms.HeadingLevel
import app.config.CmsConfig
import app.ui.theme.dpToPx
import app.util4.bind
import com.torlanix.data.model.cms.model.data.CmsTitle
import java.util.Locale
import kotlin.math.max

class CmsTitleView(context: Context) :
    RelativeLayout(context) {
    private val titleView: TextView by bind(R.id.cms_item_view_title)
    /**
     * Replaces titleView's layout params with new wrap-content ones on every call. The match
     * ignores case, and null or any value other than left or right centers the title.
     */
    private fun setTitleAlign(align: String?) {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        when (align?.lowercase(Locale.getDefault())) {
            "left" -> {
                params.addRule(ALIGN_PARENT_LEFT)
                titleView.setGravity(Gravity.LEFT)
            }
            "right" -> {
                params.addRule(ALIGN_PARENT_RIGHT)
                titleView.setGravity(Gravity.RIGHT)
            }
            else -> {
                params.addRule(CENTER_HORIZONTAL)
                titleView.setGravity(Gravity.CENTER_HORIZONTAL)
            }
        }
        titleView.setLayoutParams(params)
    }

    /**
     * Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of color names.
     */
    private fun setTitleBgColor(bgColor: String?) {
        if (bgColor.isNullOrBlank()) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.cms_color_white))
            return
        }
        // Null or blank falls back to white. An unparsable string also falls back to white.
        try {
            setBackgroundColor(Color.parseColor(bgColor))
        } catch (e: IllegalArgumentException) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.cms_color_white))
        }
    }

    private fun setTitleColor(color: String?) {
        if (color.isNullOrBlank()) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.cms_text_default_color))
            return
        }
        // As with the background, an unparsable color uses the default.
        try {
            titleView.setTextColor(Color.parseColor(color))
        } catch (e: IllegalArgumentException) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.cms_text_default_color))
        }
    }

    /**
     * Sizes are in sp through the textSize setter: H1 gives 17, H3 gives 13, and H2, null or any
     * other value keep 15.
     */
    private fun setTitleHeading(heading: String?) {
        var titleSize = 15f
        when (heading) {
            HeadingLevel.H1.value -> {
                titleSize = 17f
            }

            HeadingLevel.H2.value -> {
                // default size = 15f
            }

            HeadingLevel.H3.value -> {
                titleSize = 13f
            }
        }

        titleView.textSize = titleSize
    }

    fun setupCmsTitle(title: CmsTitle) {
        if (title.title.isNullOrEmpty() == false) {
            titleView.text = title.title
        } else {
            titleView.setText(R.string.cms_item_title_default)
        }

        // Toggle - (1) Heading, (2) Title Font Color, (3) Title Space
        val isFlagEnabled = (CmsConfig.getInstance().preferences.getBoolean("com.torlanix.cms.preference.cmsTitleToggle", true))

        if (isFlagEnabled) {
            setTitleHeading(title.textStyle?.heading)
            setTitleColor(title.textStyle?.color)
            val cmsSpaceInfo = title.cmsSpaceInfo
            setTitleBgColor(cmsSpaceInfo?.backgroundColor)
            val textAlign = title.textStyle?.align
            val displayWidth = context.resources.displayMetrics.widthPixels
            val displayHeight = context.resources.displayMetrics.heightPixels
            val percentLeft = cmsSpaceInfo?.paddingLeft ?: 0
            val percentRight = cmsSpaceInfo?.paddingRight ?: 0
            val percentTop = cmsSpaceInfo?.paddingTop ?: 0

            // These are the defaults when spacing is not custom: 10dp on each side and 20dp on
            // top, while the bottom is always 5dp.
            var paddingStart = dpToPx(10f, context.resources.displayMetrics)
            var paddingEnd = dpToPx(10f, context.resources.displayMetrics)
            val paddingBottom = dpToPx(5f, context.resources.displayMetrics)
            var paddingTop = dpToPx(20f, context.resources.displayMetrics)

            // Custom spacing takes percentages of the screen size with integer division: a width
            // of 1080 and paddingLeft 5 give 1080 * 5 / 100 = 54 px. A side left at 0 gets 8dp,
            // and a top left at 0 gets 20dp.
            if (cmsSpaceInfo?.spacingSetting == "custom") {
                paddingStart = if (percentLeft == 0) {
                    dpToPx(8f, context.resources.displayMetrics)
                } else {
                    displayWidth * percentLeft / 100
                }

                paddingEnd = if (percentRight == 0) {
                    dpToPx(8f, context.resources.displayMetrics)
                } else {
                    displayWidth * percentRight / 100
                }
                // A centered title uses the larger side padding on both sides
                if (textAlign == "center") {
                    // Left 5 and right 10 on a 1080 px screen give 108 px on both sides. This
                    // match is exact, unlike the lowercased one in setTitleAlign, so "Center"
                    // centers the text without equal padding.
                    if (percentLeft != 0 || percentRight != 0) {
                        paddingStart = displayWidth * max(percentLeft, percentRight) / 100
                        paddingEnd = displayWidth * max(percentLeft, percentRight) / 100
                    }
                }

                // The top percentage uses the screen height: 3 percent of 1920 px gives 57 px.
                paddingTop = if (percentTop == 0) {
                    dpToPx(20f, context.resources.displayMetrics)
                } else {
                    displayHeight * percentTop / 100
                }
            }

            titleView.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

            setTitleAlign(textAlign)
        }
    }

    /**
     * Inflating here attaches the title layout to this view before setupCmsTitle can look up
     * titleView.
     */
    init {
        inflate(context, R.layout.cms_item_view_title, this)
    }
}
