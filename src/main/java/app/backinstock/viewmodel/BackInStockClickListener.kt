/*
 * Row tap handler for back-in-stock cards: each tap passes the card's salePageId to the listener's
 * onShowError.
 */
package app.backinstock.viewmodel

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.torlanix.trace.backinstock.BackInStockFragment

class BackInStockClickListener(
    val info: BackInStockInfo,
    val listener: BackInStockFragment.ProductActionListener,
    owner: LifecycleOwner
) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener.onShowError(info.salePageId)
    }
}
