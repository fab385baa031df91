/*
 * Binds a ProductBItem into a root view that must be a CmsSmallProductComponentView: it passes the
 * item, its card edge and the click listener to the view, then applies spacing from the space
 * info, span count, column index and title flag.
 */
package app.cms.carousel.holder

import android.view.View
import app.cms.CmsPageAdapter
import app.cms.item.ProductBItem
import com.torlanix.cms.views.CmsSmallProductComponentView
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge

class SmallProductBViewHolder(itemView: View, mOnCmsProductClickListener: CmsPageAdapter.ProductClickListener) :
    BannerViewHolderBase<Any>(itemView) {
    private var clickListener = mOnCmsProductClickListener
    /**
     * The cast is deferred to the first bind, which throws if the root view has another type.
     */
    private val productView: CmsSmallProductComponentView by lazy {
        itemView as CmsSmallProductComponentView
    }


    override fun bind(data: Any) {
        val moduleData = data as ProductBItem
        // A null cardEdge is replaced by CmsProductCardEdge(1.0).
        productView.bindCmsProduct(moduleData, moduleData.cardEdge ?: CmsProductCardEdge(1.0), clickListener)
        productView.applySpacing(
            moduleData.spaceInfo,
            moduleData.spanCount,
            moduleData.columnIndex,
            moduleData.title.isTurnOn()
        )
    }
}
