/*
 * Callable action that opens the promotion detail screen through the navigation routes, passing
 * the data, its promotion id and the presenter's single-SKU flag.
 */
package promotion.detail.presenter

import app.navigation.route.NavigationRoutes
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment

class PromoteShowDetailAction(
        val fragment: PromoteDetailFragment,
        private val data: PromotionEngineDetailData?
) : () -> Unit {

    override fun invoke() {
        val context = fragment.requireContext()
        // With null data the id falls back to 0, and null is still passed as the data.
        NavigationRoutes.openNewPromotionDetail(context, data?.promotionId ?: 0, data, fragment.presenter.isSingleSkuMode)
    }

}
