/*
 * Forwards a banner click to the holder's itemClickListener, cast to a banner click handler,
 * passing the banner material captured at construction.
 */
package app.cms.carousel.holder

import android.view.View
import app.cms.CmsPageAdapter
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial

class BannerClickListener(
    val mPresenter: CmsColumnsViewHolder,
    val mBannerMaterial: CmsBannerMaterial
) : View.OnClickListener {

    override fun onClick(view: View) {
        (mPresenter.itemClickListener as CmsPageAdapter.BannerClickHandler).onBannerClick(mBannerMaterial)
    }
}
