/*
 * RecyclerView adapter that shows the store list from the view model's LiveData, binding each
 * store's name and address into a StoreViewHolder and hiding the pickup time. Each new list
 * replaces storeList and redraws every row. A tap hands the row's position to
 * StoreItemClickListener, which changes the selection in this same list.
 */
package app.retailstore.pickup

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.base.common.ext.layoutInflater
import app.core.R
import app.core.retail.selectstore.pickup.DeliveryAddressViewModel
import com.torlanix.px.selectstore.model.RetailStoreWrapper

class RetailStoreAdapter(owner: LifecycleOwner, val viewModel: DeliveryAddressViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var storeList: List<RetailStoreWrapper> = mutableListOf()

    init {
        viewModel.storeListLiveData.observe(owner) {
            storeList = it
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = storeList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates StoreViewHolder.
        holder as StoreViewHolder
        val wrapper = storeList[position]
        holder.nameText.text = wrapper.name
        holder.addressText.text = wrapper.address
        holder.pickupTimeText.visibility = View.GONE
        holder.itemView.setOnClickListener(StoreItemClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.context.layoutInflater().inflate(R.layout.retail_store_pickup_item, parent, false)
        return StoreViewHolder(view)
    }
}
