/*
 * Binds a staff-model grid module: it applies background and padding from the module's spacing
 * info, then rebuilds the GridLayout with one card per entry. Each card shows staff name, brand,
 * model height and image, and gets a click listener built from its item and this holder. The
 * listener passed to the constructor is kept as a public property. Margins are chosen from each
 * card's index, so cards in one row line up.
 */
package app.cms.carousel.holder

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.gridlayout.widget.GridLayout
import app.cms.item.IxroRixItem
import app.cms.CmsPageAdapter.IxroRixListener
import app.ui.theme.dpToPx
import app.util3.displayMetrics
import app.util3.dpToPixels
import app.util3.scaleIntegerWithOffset
import app.util3.setBackgroundFromInfo
import com.torlanix.ixrorix.IxroRixItemView

class IxroRixViewHolder(itemView: View, val listener: IxroRixListener) :
    BannerViewHolderBase<IxroRixItem>(itemView) {
    override fun bind(data: IxroRixItem) {
        val cmsSpaceInfo = data.ixroRix.cmsSpaceInfo
        val isTurnOn = data.ixroRix.title.isTurnOn

        if (cmsSpaceInfo != null) {
            itemView.setBackgroundFromInfo(cmsSpaceInfo)

            // Initialize padding
            var paddingLeft = 0
            var paddingRight = 0
            // Top defaults to 8dp, bottom is always 0, and sides stay 0 unless custom values are
            // given.
            var paddingTop = itemView.dpToPixels(8.toFloat())
            val paddingBottom = 0
            // Custom sides are passed to scaleIntegerWithOffset against screen width, with 100 and
            // an offset of -10.
            if (cmsSpaceInfo.spacingSetting.equals("custom", ignoreCase = true)) {
                val displayMetrics = itemView.displayMetrics
                val screenHeight = displayMetrics.heightPixels
                val screenWidth = displayMetrics.widthPixels
                val padding = cmsSpaceInfo.paddingTop
                if (padding != null) {
                    val paddingTopScale = padding.toInt()
                    // When the module title is turned on, a custom top is ignored and the 8dp
                    // default stays. Example: paddingTop 3 on a 2000px-tall screen otherwise gives
                    // 60px.
                    if (!isTurnOn) {
                        paddingTop = screenHeight * paddingTopScale / 100
                    }
                }
                val paddingL = cmsSpaceInfo.paddingLeft
                if (paddingL != null) {
                    paddingLeft = paddingL.scaleIntegerWithOffset(screenWidth, 100, -10)
                }
                val paddingR = cmsSpaceInfo.paddingRight
                if (paddingR != null) {
                    paddingRight = paddingR.scaleIntegerWithOffset(screenWidth, 100, -10)
                }
            }

            // padding
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        (itemView as GridLayout).removeAllViews()
        // Old cards were removed just above, so a recycled holder does not pile up views across
        // binds. A null list leaves the grid empty.
        data.ixroRix.ixroRixItemList?.let { items ->
            for ((index, item) in items.withIndex()) {
                // Cards are created fresh on every bind, with a white background and only the top
                // corners rounded by 8.
                val view = IxroRixItemView(itemView.context)
                view.setBackgroundColor(Color.parseColor("#ffffff"))
                view.setStaffName(item.staffName)
                view.setBrandName(item.brandName)
                view.setStaffHeight(item.modelHeight)
                view.setImage(item.imageUrl)
                view.setCornerRadius(8f, 8f, 0f, 0f)
                view.setOnClickListener(
                    IxroRixItemClickListener(
                        item,
                        this
                    )
                )
                (itemView as GridLayout).addView(view)

                // GridLayout
                val param = GridLayout.LayoutParams()
                // Width 0 together with the column weight of 1 set below lets cards share the row
                // width evenly.
                param.width = 0
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Every card after the first three gets an 8dp gap above it.
                if (index >= 3) {
                    param.topMargin = dpToPx(8.toFloat(), itemView.resources.displayMetrics)
                }

                // leftMargin / rightMargin
                when (index % 3) {
                    // Margins follow index % 3: remainder 0 gets 10dp on the left, 1 gets 5dp on
                    // each side, 2 gets 10dp on the right. Example: index 4 gets 5dp on each side
                    // plus the 8dp top.
                    0 -> param.leftMargin = dpToPx(10.toFloat(), itemView.resources.displayMetrics)
                    1 -> {
                        param.rightMargin = dpToPx(5.toFloat(), itemView.resources.displayMetrics)
                        param.leftMargin = dpToPx(5.toFloat(), itemView.resources.displayMetrics)
                    }
                    2 -> param.rightMargin = dpToPx(10.toFloat(), itemView.resources.displayMetrics)
                }
                param.setGravity(Gravity.CENTER)
                param.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                view.layoutParams = param
            }
        }
    }
}
