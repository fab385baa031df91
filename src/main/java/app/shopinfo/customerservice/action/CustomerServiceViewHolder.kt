/*
 * Holds the views of one customer-service row, which the adapter fills, and exposes the row's
 * Context so click listeners can start intents.
 */
package app.shopinfo.customerservice.action

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torlanix.shop.s039996.R
import app.lib.common.ext.bindView

class CustomerServiceViewHolder(view: View) : CustomerServiceBaseViewHolder(view) {
    @JvmField
    val context = view.context
    val icon: ImageView by view.bindView(R.id.customer_icon)
    val title: TextView by view.bindView(R.id.item_title)
    val titleContent: TextView by view.bindView(R.id.item_title_content)
    val subTitleContent: TextView by view.bindView(R.id.item_sub_title_content)
    val messageContent: TextView by view.bindView(R.id.item_message_content)
    val description: TextView by view.bindView(R.id.item_description)
}
