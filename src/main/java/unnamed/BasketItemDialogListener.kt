/*
 * Runs for any button of the dialog, because which is never read. For type 1 it first starts the
 * favourite request. It then always removes the item from the basket layout and tells the
 * fragment, without waiting for the request.
 */
package unnamed

import android.content.DialogInterface
import app.config.AppConfig
import app.util3.CommonHelpers
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment
import com.torlanix.retrofit.TorlaNixApiClient

/**
 * The buttons of the dialog that asks what to do with a basket item whose quantity goes below 1:
 * [type] 0 takes it out of the basket, 1 also adds its sale page to the member's favourites.
 */
class BasketItemDialogListener(
    private val type: Int,
    private val position: Int,
    private val salePageId: Long,
    private val skuId: Long,
    private val fragment: PromoteDetailFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (type == 1) {
            val favourite = CommonHelpers.applyFlowableTransformChecked(
                TorlaNixApiClient.apiService.addFavoriteItem(salePageId.toInt(), AppConfig.getShopId()), "addFavoriteItem")
            // Both handlers are empty, so the success and failure of the favourite request are
            // ignored; the subscription is added to the presenter's composite disposable.
            fragment.presenter.disposables.compositeDisposable.add(favourite.subscribe({ }, { }))
        }
        fragment.basketLayout.removeItem(salePageId, skuId, position)
        // Called after the layout removal, so the fragment hears of it once the item is gone from
        // the basket view.
        fragment.onBasketItemRemoved(salePageId)
    }
}
