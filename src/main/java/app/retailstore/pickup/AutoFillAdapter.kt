/*
 * Lists the address suggestions from the suggestion view model's liveResult in the store pickup
 * row layout, showing only each suggestion's text. A tap passes that text to
 * MainViewModel.confirmAddressBook with no location id, which checks it as a new address.
 */
package app.retailstore.pickup

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.base.common.ext.layoutInflater
import app.core.R

/**
 * Address suggestions under the delivery tab's address field; a tap checks that address.
 */
class AutoFillAdapter(
    owner: LifecycleOwner,
    suggestionViewModel: PickupStoreListViewModel,
    val viewModel: MainViewModel
) : RecyclerView.Adapter<StoreViewHolder>() {

    var suggestions: List<PickupListItem<*>> = emptyList()

    init {
        suggestionViewModel.liveResult.observe(owner) {
            // A null result counts as no suggestions and empties the list.
            suggestions = it ?: emptyList()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = suggestions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val view = parent.context.layoutInflater().inflate(R.layout.retail_store_pickup_item, parent, false)
        return StoreViewHolder(view)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        // Each item's data is shown as its toString text, and a tap checks that same text.
        val address = suggestions[position].data.toString()
        holder.nameText.text = address
        holder.addressText.visibility = View.GONE
        holder.pickupTimeText.visibility = View.GONE
        holder.itemView.setOnClickListener { viewModel.confirmAddressBook(address, null) }
    }
}
