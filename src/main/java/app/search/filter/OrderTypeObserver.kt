/*
 * Keeps the order dropdown and order button in step with each emitted search order type: the
 * checked item comes from orderType and the button label from orderTypeString.
 */
package app.search.filter

import androidx.lifecycle.Observer
import app.cache.SearchOrderType
import com.torlanix.search.result.SearchResultFragment
import com.torlanix.search.result.order.SearchOrderLayout

class OrderTypeObserver(
    private val fragment: SearchResultFragment,
    private val orderLayout: SearchOrderLayout
) : Observer<SearchOrderType> {
    override fun onChanged(t: SearchOrderType) {
        orderLayout.setDefaultCheck(t.orderType)
        fragment.orderButton.text = t.orderTypeString
    }
}
