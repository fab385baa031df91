/*
 * Holds one store row's name, address and pickup time TextViews, looked up once when the holder is
 * created so that binding can reuse them.
 */
package app.retailstore.pickup

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.R

class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameText: TextView = itemView.findViewById(R.id.retail_store_pickup_item_name)
    val addressText: TextView = itemView.findViewById(R.id.retail_store_pickup_item_address)
    val pickupTimeText: TextView = itemView.findViewById(R.id.retail_store_pickup_item_pickup_time)
}
