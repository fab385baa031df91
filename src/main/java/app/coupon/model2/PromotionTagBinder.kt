/*
 * Styles a ShopHomeBannerView's promotion tag: it loads the tag_item drawable, recolors its fill
 * and border, then sets it as the tag background along with the tag text and the tag, title and
 * view colors.
 */
package app.coupon.model2

import android.graphics.drawable.GradientDrawable
import com.torlanix.shop.s039996.R
import app.navi.core.provider.ApplicationProvider
import app.home.ui.ShopHomeBannerView

class PromotionTagBinder() {
    fun bindPromotionTag(homeBannerView: ShopHomeBannerView, tagText: String) {
        val color1 = ApplicationProvider.getInstance().getResources().getColor(R.color.font_shophome_promotion)
        val color2 = ApplicationProvider.getInstance().getResources().getColor(R.color.bg_shophome_tag_frame)
        val boarderRadius = R.drawable.tag_item
        // The cast throws if tag_item is not a GradientDrawable; colors come from the
        // application's resources while the drawable comes from the view's.
        val background = homeBannerView.resources.getDrawable(boarderRadius) as GradientDrawable

        background.setColor(color1)
        background.setStroke(2, color2) // 外框的寬度及顏色

        //Bind View
        homeBannerView.tagView.background = background
        homeBannerView.setTagText(tagText)
        homeBannerView.setTagTextColor(ApplicationProvider.getInstance().getResources().getColor(R.color.font_shophome_tag_promotion))
        homeBannerView.setTitleTextColor(ApplicationProvider.getInstance().getResources().getColor(R.color.font_shophome_promotion))
        homeBannerView.setBackgroundColor(ApplicationProvider.getInstance().getResources().getColor(R.color.bg_shophome_promotion))
    }
}
