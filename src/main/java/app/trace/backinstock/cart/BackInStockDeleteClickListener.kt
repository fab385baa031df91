/*
 * Binds one back-in-stock item to a click: any click on the view passes that item to the
 * fragment's unsubscribe callback.
 */
package app.trace.backinstock.cart

import android.view.View
import app.backinstock.viewmodel.BackInStockInfo
import com.torlanix.trace.backinstock.BackInStockFragment

/**
 * Click handler that unsubscribes its item through the fragment's listener.
 */
class BackInStockDeleteClickListener(
    private val listener: BackInStockFragment.ProductActionListener,
    private val item: BackInStockInfo,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onUnsubscribeClick(item)
    }
}
