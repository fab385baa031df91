/*
 * Binds a CMS rich-text module. Padding is computed from the optional space info, and the same
 * info sets the background color. The HTML content is rendered with clickable links, each routed
 * to a BlogLinkClickHandler built for the current item. The text color is fixed to black once in
 * the constructor, while the link color and the alignment are set again on every bind.
 */
package app.cms.carousel.holder

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.torlanix.base.utils.NyLinkMovementMethod
import com.torlanix.shop.s039996.R
import app.cms.CmsPageAdapter
import app.cms.item.BlogBItem
import app.ui.theme.CmsColor
import app.util2.HtmlTextParser

class CmsTextModuleViewHolder(
        itemView: View,
        onCmsTextModuleLinkClickListener: CmsPageAdapter.BlogTextListener
): BannerViewHolderBase<BlogBItem>(itemView) {


    private val contentTextView: TextView = itemView.findViewById(R.id.tv_cms_blog_text_content)
    /**
     * Set once from the constructor. BlogLinkClickHandler casts it to
     * CmsPageAdapter.BlogTextHandler, so it must be that type.
     */
    val linkClickListener: CmsPageAdapter.BlogTextListener
    init {
        linkClickListener = onCmsTextModuleLinkClickListener
        this.contentTextView.setTextColor(Color.BLACK)
    }

    @Suppress("LongMethod", "DEPRECATION")
    override fun bind(data: BlogBItem) {
        val spaceInfo = data.spaceInfo
        val isTitleTurnOn = data.title.isTurnOn
        val mWindowHeight = itemView.getDisplayMetricsOf().heightPixels
        val mWindowWidth = itemView.getDisplayMetricsOf().widthPixels
        val defaultPadding = itemView.viewDpToPixelsChecked(8.0f)
        // The side default is 8% of the window width with integer division. For example, 1080 * 8
        // / 100 = 86 px.
        val defaultSidePadding = mWindowWidth * 8 / 100
        var mLeft = defaultSidePadding
        var mRight = defaultSidePadding
        var mTop = defaultPadding
        var mBottom = defaultPadding
        // Without spaceInfo the defaults apply: 8dp for top and bottom, and 8% of the width for
        // each side.
        if (spaceInfo != null) {
            // parseColor throws on an empty, missing or malformed backgroundColor; that falls back to
            // the layout's white background.
            itemView.setBackgroundColor(try {
                Color.parseColor(spaceInfo.backgroundColor)
            } catch (e: Exception) {
                Color.WHITE
            })
            if (spaceInfo.spacingSetting.equals("custom", ignoreCase = true)) {
                // A null or zero bottom value gives 8dp. Otherwise it is a percentage of the
                // window height; for example, 3 with a height of 2000 gives 60 px.
                mBottom = if (spaceInfo.paddingBottom != null && spaceInfo.paddingBottom?.toInt() != 0) {
                    spaceInfo.paddingBottom?.toInt()?.times(mWindowHeight)?.div(100) ?: mBottom
                } else {
                    defaultPadding
                }
                mTop = if (spaceInfo.paddingTop != null) {
                    // A shown module title or a zero value keeps top padding at 8dp.
                    if (isTitleTurnOn || spaceInfo.paddingTop?.toInt() == 0) {
                        defaultPadding
                    } else {
                        spaceInfo.paddingTop?.toInt()?.times(mWindowHeight)?.div(100) ?: mTop
                    }
                } else {
                    defaultPadding
                }
                // A zero side value gives defaultPadding (8dp), while a null side value gives
                // defaultSidePadding (8% of the width).
                mLeft = if (spaceInfo.paddingLeft != null) {
                    if (spaceInfo.paddingLeft?.toInt() == 0) {
                        defaultPadding
                    } else {
                        spaceInfo.paddingLeft?.toInt()?.times(mWindowWidth)?.div(100) ?: mLeft
                    }
                } else {
                    defaultSidePadding
                }
                mRight = if (spaceInfo.paddingRight != null) {
                    if (spaceInfo.paddingRight?.toInt() == 0) {
                        defaultPadding
                    } else {
                        spaceInfo.paddingRight?.toInt()?.times(mWindowWidth)?.div(100) ?: mRight
                    }
                } else {
                    defaultSidePadding
                }
            }
        }

        itemView.setPadding(mLeft, mTop, mRight, mBottom)
        // A new handler is attached on every bind so that link taps log the title of the item
        // bound now.
        NyLinkMovementMethod.linkifyHtml(contentTextView).setOnLinkClickListener(BlogLinkClickHandler(this, data))
        val htmlTextParser = HtmlTextParser()
        try {
            // If HTML parsing throws, the view is left with empty text instead of content from a
            // previous item.
            contentTextView.text = htmlTextParser.parse(data.blogDetail.content)
        } catch (e: Exception) {
            contentTextView.text = ""
        }
        // The link color is a fixed blue adjusted through the CMS theme.
        contentTextView.setLinkTextColor(CmsColor.get().adjust(Color.parseColor("#4A90E2")))
        val align = data.blogDetail.align
        // Any align value other than "center" or "right", including null, falls through to START.
        if ("center" == align) {
            contentTextView.gravity = Gravity.CENTER_HORIZONTAL
        } else if ("right" == align) {
            contentTextView.gravity = Gravity.END
        } else {
            contentTextView.gravity = Gravity.START
        }
    }


}
