/*
 * Click handler that turns a tap on any view it is attached to into a subscribe action for its one
 * item.
 */
package app.backinstock.cart

import android.view.View
import app.backinstock.viewmodel.BackInStockInfo
import com.torlanix.trace.backinstock.BackInStockFragment

class BackInStockClickListener(
    private val listener: BackInStockFragment.ProductActionListener,
    private val item: BackInStockInfo,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onSubscribeClick(item)
    }
}
