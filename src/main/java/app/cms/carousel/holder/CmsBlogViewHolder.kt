/*
 * Binds one blog article card in a CMS carousel. Spacing comes from the item's space info, and the
 * title, intro, tag and link rows fall back to default strings when their text is missing. Each
 * click callback reports the article's itemIndex. At every bind the media container is emptied,
 * then exactly one media view is added: the picture, a freshly inflated YouTube thumbnail, or a
 * placeholder. The picture and placeholder reuse the single image view inflated with the holder.
 */
package app.cms.carousel.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanix.cms.views.CmsImageView
import com.torlanix.product.secondscreen.ui.YoutubeThumbnailImageView
import app.util3.CommonHelpers
import com.torlanix.shop.s039996.R
import app.cms.CmsPageAdapter
import app.cms.item.BlogItem
import app.ui.theme.CmsColor
import app.ui.theme.tintCompoundDrawables
import app.util.CensorHelper
import app.util.YoutubeUrl
import app.util2.ImageLoader

class CmsBlogViewHolder(
        itemView: View,
        onCmsBlogClickListener: CmsPageAdapter.BlogClickListener,
        onCmsYoutubeClickListener: CmsPageAdapter.BlogLinkListener): BannerViewHolderBase<BlogItem>(itemView) {


    /**
     * Exposed as a Java field; receives title, intro, link and image taps, each keyed by the
     * article's itemIndex.
     */
    @JvmField
    val blogClickListener: CmsPageAdapter.BlogClickListener = onCmsBlogClickListener
    /**
     * Receives taps on the YouTube thumbnail that is shown for video articles.
     */
    @JvmField
    val youtubeClickListener: CmsPageAdapter.BlogLinkListener = onCmsYoutubeClickListener

    private val blogContainer: FrameLayout = itemView.findViewById(R.id.fl_cms_blog)
    /**
     * Inflated once per holder and added back to blogContainer on each bind that shows a picture
     * or the placeholder. bind calls removeAllViews before adding it again.
     */
    private val blogImageView: CmsImageView = LayoutInflater.from(itemView.context).inflate(R.layout.cms_item_view_columns_img, blogContainer, false) as CmsImageView

    private val titleView: TextView = itemView.findViewById(R.id.tv_cms_blog_title)
    private val contentView: TextView = itemView.findViewById(R.id.tv_cms_blog_content)
    private val tagView: TextView = itemView.findViewById(R.id.tv_cms_blog_tag)
    private val linkView: TextView = itemView.findViewById(R.id.tv_cms_blog_link)
    private val linkLayout: LinearLayout = itemView.findViewById(R.id.ll_cms_blog_link)
    private val dividerView: View = itemView.findViewById(R.id.cms_blog_line)


    override fun bind(cmsBlogA: BlogItem) {

        val blog = cmsBlogA.data
        val spaceInfo = cmsBlogA.spaceInfo
        val isTitleTurnOn = cmsBlogA.title.isTurnOn
        val itemIndex = blog.itemIndex
        // position is compared as the article count, so bottom custom padding goes only to the
        // last article. For example, itemIndex 2 with position 3 gets it.
        val itemCount = cmsBlogA.position

        if (spaceInfo != null) {
            CommonHelpers.setBackgroundFromInfo(spaceInfo, itemView)
            // The defaults are 10dp for the sides and 5dp for top and bottom, each passed through
            // viewDpToPixelsPlusOffset with -4. Custom spacing below may replace any side.
            var mLeft = itemView.viewDpToPixelsPlusOffset(10.0f, -4)
            var mRight = itemView.viewDpToPixelsPlusOffset(10.0f, -4)
            var mTop = itemView.viewDpToPixelsPlusOffset(5.0f, -4)
            var mBottom = itemView.viewDpToPixelsPlusOffset(5.0f, -4)

            // Custom spacing scales the top and bottom values against the window height and the
            // side values against the window width. Side values apply to every article.
            if (spaceInfo.spacingSetting.equals("custom", ignoreCase = true)) {
                val mWindowHeight = itemView.getDisplayMetricsOf().heightPixels
                val mWindowWidth = itemView.getDisplayMetricsOf().widthPixels
                if (spaceInfo.paddingBottom != null && itemIndex == itemCount - 1) {
                    mBottom = CommonHelpers.scaleIntProduct(spaceInfo.paddingBottom.toInt(), mWindowHeight, 100, -4)
                }
                // Top custom padding applies only to the first article, and only when the module
                // title is hidden.
                if (spaceInfo.paddingTop != null && (!isTitleTurnOn && itemIndex == 0)) {
                    mTop = CommonHelpers.scaleIntProduct(spaceInfo.paddingTop.toInt(), mWindowHeight, 100, -4)
                }
                if (spaceInfo.paddingLeft != null) {
                    mLeft = CommonHelpers.scaleIntegerWithOffset(spaceInfo.paddingLeft, mWindowWidth, 100, -4)
                }
                if (spaceInfo.paddingRight != null) {
                    mRight = CommonHelpers.scaleIntegerWithOffset(spaceInfo.paddingRight, mWindowWidth, 100, -4)
                }
            }
            // Padding is set only when spaceInfo exists; otherwise the recycled itemView keeps the
            // padding it already had.
            itemView.setPadding(mLeft, mTop, mRight, mBottom)
        }

        //Set blog view data
        blogContainer.removeAllViews()

        // set title
        val title = blog.articleTitle ?: itemView.context.getString(R.string.cms_blog_default_article_title)
        // A null article title shows the default title string.
        titleView.text = title

        // set article intro
        val isEnableArticleIntro = blog.isEnableArticleIntro
        if(isEnableArticleIntro) {
            contentView.visibility = View.VISIBLE
            // Unlike the tag below, only a null intro falls back to the default; an empty intro is
            // shown as is.
            val content = if (blog.articleIntro != null) blog.articleIntro else itemView.context.getString(R.string.cms_blog_default_article_intro)
            contentView.text = content
        } else {
            contentView.visibility = View.GONE
        }

        // set tag
        val isEnableTag = blog.isEnableTag
        if (isEnableTag) {
            tagView.visibility = View.VISIBLE
            // The themed tag style is reapplied on every bind in which the tag is enabled.
            CmsColor.get().applyTagStyle(tagView)
            // The default tag text is used for both a null and an empty tagText.
            val tag = if (blog.tagText != null && blog.tagText.isNotEmpty()) blog.tagText else itemView.context.getString(R.string.cms_blog_default_tag)
            tagView.text = tag
        } else {
            tagView.visibility = View.GONE
        }

        // set link
        if(blog.linkUrl == null){
            // With no link URL, both the link row and the divider line are hidden.
            linkLayout.visibility = View.GONE
            dividerView.visibility = View.GONE
        } else {
            // The link text and its compound drawables are both tinted with the regular blue,
            // adjusted by the CMS theme.
            linkView.setTextColor(CmsColor.get().adjust(itemView.context.resources.getColor(R.color.cms_color_regularBlue)))
            linkView.tintCompoundDrawables(CmsColor.get().adjust(itemView.context.resources.getColor(R.color.cms_color_regularBlue)))
            linkLayout.visibility = View.VISIBLE
            dividerView.visibility = View.VISIBLE
        }

        // set Listener : (should find each listener in each section!)
        // set Listener for title
        titleView.setOnClickListener { blogClickListener.onBlogTitleClick(cmsBlogA.data.itemIndex) }

        // set Listener for article intro
        contentView.setOnClickListener { blogClickListener.onBlogIntroClick(cmsBlogA.data.itemIndex) }

        // set Listener for link
        linkLayout.setOnClickListener { blogClickListener.onBlogLinkClick(cmsBlogA.data.itemIndex) }

        // set Listener for image
        blogImageView.setOnClickListener { blogClickListener.onBlogImageClick(cmsBlogA.data.itemIndex) }



        // show image and video from media type
        if (blog.mediaType == "picture" && blog.imageInfo != null) {
            //Set image size
            val imageInfo = blog.imageInfo
            // A zero mobile height sets percentage to .57 instead of explicit sizes. Otherwise
            // width and height are set and percentage is cleared, so no ratio from an earlier bind
            // is left over.
            if (blog.imageInfo.mobileImageInfo.height != 0) {
                blogImageView.picWidth = imageInfo.mobileImageInfo.width
                blogImageView.picHeight = imageInfo.mobileImageInfo.height
                blogImageView.percentage = null
            } else {
                blogImageView.percentage = .57
            }

            //Set blog image view data
            val contextUrl: Context = itemView.context
            val url = imageInfo.imageUrlMobile
            // With a URL the image uses FIT_XY and bg_default for both drawables. Without one it
            // uses CENTER, and ic_cms_nodata is the last drawable argument.
            if (null != url) {
                blogImageView.scaleType = ImageView.ScaleType.FIT_XY
                ImageLoader.with(contextUrl).load(url, blogImageView, R.drawable.bg_default, R.drawable.bg_default)
            } else {
                blogImageView.scaleType = ImageView.ScaleType.CENTER
                ImageLoader.with(contextUrl).load(url, blogImageView, R.drawable.bg_default, R.drawable.ic_cms_nodata)
            }

            // Re-adds the shared image view after removeAllViews emptied the container.
            blogContainer.addView(blogImageView)
        } else if(blog.mediaType == "video" && blog.videoInfo != null) {
            //Set blog youtube thumbnail image
            val youtubeThumbnailView = LayoutInflater.from(itemView.context).inflate(R.layout.cms_blog_youtube_view, blogContainer, false)
            val cmsBlogYoutubeIcon = youtubeThumbnailView.findViewById<ImageView>(R.id.cms_blog_youtube_icon)
            val cmsBlogYoutubeImg = youtubeThumbnailView.findViewById<YoutubeThumbnailImageView>(R.id.cms_blog_youtube_img)

            // The YouTube icon is hidden when CensorHelper reports censoring.
            if (CensorHelper.getInstance().isCensored()) {
                cmsBlogYoutubeIcon.visibility = View.GONE
            } else {
                cmsBlogYoutubeIcon.visibility = View.VISIBLE
            }
            val videoUrl = blog.videoInfo.videoUrl
            val thumbnailUrl = if (videoUrl != null) YoutubeUrl(videoUrl).getThumbnailUrl() else ""
            if (thumbnailUrl != null) {
                val ctx: Context = itemView.context
                ImageLoader.with(ctx).load(thumbnailUrl, cmsBlogYoutubeImg)
            }

            // The thumbnail view is new on every bind, so its click listener is set here rather
            // than with the listeners above.
            youtubeThumbnailView.setOnClickListener {
                youtubeClickListener.onYoutubeLinkClick(cmsBlogA.data.itemIndex)
            }
            blogContainer.addView(youtubeThumbnailView)
        } else { // otherwise, show reserved image
            //Set image size
            blogImageView.percentage = .57

            //Set blog image view data
            val contextUrl: Context = itemView.context
            // This path covers any other media type, and a picture or video whose info is null. It
            // passes no URL, uses CENTER scaling and gives ic_cms_nodata as the last drawable.
            val url = null
            blogImageView.scaleType = ImageView.ScaleType.CENTER
            ImageLoader.with(contextUrl).load(url, blogImageView, R.drawable.bg_default, R.drawable.ic_cms_nodata)

            // Like the picture path, it adds the shared image view into the emptied container.
            blogContainer.addView(blogImageView)
        }
    }

}
