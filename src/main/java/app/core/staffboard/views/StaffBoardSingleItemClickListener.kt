/*
 * Click handler for staff board product cards. Views that are not a SingleItemView are ignored,
 * and nothing happens while the list has no listener.
 */
package app.core.staffboard.views

import android.view.View
import com.torlanix.staffboarddetail.ui.IxroRixSingleItemList
import com.torlanix.staffboarddetail.ui.SingleItemView

/**
 * A tap on a product card of the staff board list opens that product through the list's
 * listener.
 */
class StaffBoardSingleItemClickListener(private val list: IxroRixSingleItemList) : View.OnClickListener {
    override fun onClick(view: View) {
        val card = view as? SingleItemView ?: return
        list.itemClickListener?.onProductLoaded(card.getData())
    }
}
