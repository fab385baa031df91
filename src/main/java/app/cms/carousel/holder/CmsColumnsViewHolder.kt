/*
 * Binds a banner module shown as two image columns in one row. The constructor builds the
 * CmsColumnsView grid and adds two inflated image views to it. bind applies padding from the
 * banner's space info, then fills column i with banner material i, setting its size, click
 * listener and image. A column with no matching material is not touched and keeps what an earlier
 * bind gave it.
 */
package app.cms.carousel.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.torlanix.cms.views.CmsColumnsView
import com.torlanix.cms.views.CmsImageView
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial
import app.util3.CommonHelpers
import com.torlanix.shop.s039996.R
import app.cms.CmsPageAdapter
import app.cms.item.BannerItem
import app.util2.ImageLoader

class CmsColumnsViewHolder(
    itemView: View,
    onCmsItemClickListener: CmsPageAdapter.BannerClickListener,
) : BannerViewHolderBase<BannerItem?>(itemView) {

    /**
     * This holder is passed to each column's ColumnImageClickListener.
     */
    val itemClickListener: CmsPageAdapter.BannerClickListener = onCmsItemClickListener
    private val columnsView: CmsColumnsView = itemView.findViewById(R.id.cms_item_view_columns_columnsview)

    init {
        // Two columns in one row, matching the two image children added just below.
        columnsView.setColumn(2)
        columnsView.setRow(1)

        val childView = LayoutInflater.from(itemView.context).inflate(R.layout.cms_item_view_columns_img, columnsView, false)
        val childView2 = LayoutInflater.from(itemView.context).inflate(R.layout.cms_item_view_columns_img, columnsView, false)
        columnsView.addView(childView)
        columnsView.addView(childView2)
    }

    override fun bind(item: BannerItem?) {
        val cmsBanner = item?.cmsBanner
        val childCount = columnsView.childCount
        if (cmsBanner != null) {
            val spaceInfo = cmsBanner.cmsSpaceInfo
            if (spaceInfo != null) {
                CommonHelpers.setBackgroundFromInfo(spaceInfo, itemView)
                // The defaults are 10dp for the sides and 5dp for top and bottom; custom spacing
                // below may replace any side.
                var mLeft = itemView.viewDpToPixelsChecked(10.0f)
                var mRight = itemView.viewDpToPixelsChecked(10.0f)
                var mTop = itemView.viewDpToPixelsChecked(5.0f)
                var mBottom = itemView.viewDpToPixelsChecked(5.0f)
                val mWindowHeight = itemView.getDisplayMetricsOf().heightPixels
                val mWindowWidth = itemView.getDisplayMetricsOf().widthPixels
                // Unlike the blog holder, custom bottom padding here applies to every banner, not
                // only the last item.
                if (spaceInfo.spacingSetting.equals("custom", ignoreCase = true)) {
                    if (spaceInfo.paddingBottom != null) {
                        mBottom = CommonHelpers.scaleInteger(spaceInfo.paddingBottom, mWindowHeight, 100)
                    }
                    if (spaceInfo.paddingTop != null) {
                        // the top padding is kept when the module title is shown
                        if (cmsBanner.cmsTitle?.isTurnOn != true) {
                            // Top padding is a percentage of the window height with integer
                            // division. For example, 5 with a height of 2000 gives 5*2000/100 =
                            // 100 px.
                            mTop = spaceInfo.paddingTop.toInt() * mWindowHeight / 100
                        }
                    }
                    if (spaceInfo.paddingLeft != null) {
                        mLeft = CommonHelpers.scaleInteger(spaceInfo.paddingLeft, mWindowWidth, 100)
                    }
                    if (spaceInfo.paddingRight != null) {
                        mRight = CommonHelpers.scaleInteger(spaceInfo.paddingRight, mWindowWidth, 100)
                    }
                }
                // Padding is set only when both the banner and its space info exist; otherwise the
                // recycled view keeps its earlier padding.
                itemView.setPadding(mLeft, mTop, mRight, mBottom)
            }
        }

        // Column i shows material i, in the order the children were added in init.
        for (i in 0..childCount) {
            //set view data
            val childView = columnsView.getChildAt(i)
            // pay attention to index out of range
            if (childView is CmsImageView && (cmsBanner?.cmsBannerMaterial?.size ?: 0) - 1 >= i) {
                val cmsBannerMaterial: CmsBannerMaterial? = cmsBanner?.cmsBannerMaterial?.get(i)

                //set image size
                if (cmsBannerMaterial != null && cmsBannerMaterial.imgHeight != 0) {
                    childView.picHeight = cmsBannerMaterial.imgHeight
                    childView.picWidth = cmsBannerMaterial.imgWidth
                    childView.percentage = null
                } else {
                    childView.percentage = 1.0
                }

                // A new listener is set on every bind so that it carries the material bound now,
                // which may be null.
                childView.setOnClickListener(ColumnImageClickListener(this, cmsBannerMaterial))
                val context: Context = itemView.context
                val imageView = childView as ImageView

                // A missing material gives a null URL, which takes the CENTER and ic_cms_nodata
                // branch.
                val url = if (cmsBannerMaterial != null) cmsBannerMaterial.imgUrl else null
                if (null != url) {
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    ImageLoader.with(context)
                        .load(
                            url,
                            imageView,
                            R.drawable.bg_default,
                            R.drawable.bg_default
                        )
                } else {
                    imageView.scaleType = ImageView.ScaleType.CENTER
                    ImageLoader.with(context)
                        .load(
                            url,
                            imageView,
                            R.drawable.bg_default,
                            R.drawable.ic_cms_nodata
                        )
                }
            }
        }
    }
}
