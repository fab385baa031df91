/*
 * Reacts to the outcome of an add-to-cart action for one back-in-stock item: dismissing it asks
 * the listener to refresh, and an error sends that item to the listener's unsubscribe handler.
 */
package app.backinstock.cart

import androidx.lifecycle.LifecycleOwner
import app.backinstock.viewmodel.BackInStockInfo
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.trace.backinstock.BackInStockFragment
import com.torlanix.ui.AddShoppingCartButton

class BackInStockCartCallback(
    private val item: BackInStockInfo,
    private val listener: BackInStockFragment.ProductActionListener,
    owner: LifecycleOwner,
) : AddShoppingCartButton.AddShoppingCartCallback() {
    override fun onDismiss() {
        listener.onRefreshRequested()
    }

    override fun onError(returnCode: ReturnCode) {
        listener.onUnsubscribeClick(item)
    }
}
