/*
 * Binds a text footer row: it casts the data to TextItem, applies background and padding from the
 * item's space info when there is any, sets the footer text and attaches a click listener. The
 * listener holds this holder and later reads clickListener from it to reach the adapter context.
 */
package app.cms.carousel.holder

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.R
import app.cms.CmsPageAdapter
import app.util3.setBackgroundFromInfo
import app.cms.item.TextItem

class IxroRixFooterViewHolder(itemView: View, onCmsIxroRixFooterClickListener: CmsPageAdapter.StaffFooterListener) :
    BannerViewHolderBase<Any>(itemView) {
    val clickListener = onCmsIxroRixFooterClickListener
    private val footerText: TextView = itemView.findViewById(R.id.cms_staff_board_footer)
    override fun bind(data: Any) {
        val footerData = data as TextItem
        footerData.spaceInfo?.also { cmsSpaceInfo ->
            itemView.setBackgroundFromInfo(cmsSpaceInfo)
            var left = 0
            var right = 0
            // By default top and bottom are 15dp converted to pixels and left and right are 0;
            // these values are used when spacing is not custom.
            var bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, itemView.resources.displayMetrics).toInt()
            var top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, itemView.resources.displayMetrics).toInt()
            // The check ignores case, so "Custom" also matches. Only bottom, left and right can
            // change, and top stays at 15dp. Example: a 2000px-high screen with paddingBottom 5
            // gives 2000 * 5 / 100 = 100px, using integer division.
            if (cmsSpaceInfo.spacingSetting.equals("custom", true)) {
                // Custom paddings are percentages of the screen size
                val height = itemView.resources.displayMetrics.heightPixels
                val width = itemView.resources.displayMetrics.widthPixels
                cmsSpaceInfo.paddingBottom?.also { padding ->
                    bottom = height * padding / 100
                }
                cmsSpaceInfo.paddingLeft?.also { padding ->
                    left = width * padding / 100
                }
                cmsSpaceInfo.paddingRight?.also { padding ->
                    right = width * padding / 100
                }
            }
            // Padding is set only when spaceInfo is non-null; otherwise the view keeps whatever
            // padding it already had.
            itemView.setPadding(left, top, right, bottom)
        }
        footerText.text = footerData.text
        // A new listener is created on every bind.
        footerText.setOnClickListener(IxroRixFooterClickListener(this))
    }
}
