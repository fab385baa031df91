/*
 * Shows the address book list from the view model's selectedStore, one row per entry, using the
 * store pickup row layout. Row gestures become one-off view model events. The observer set up in
 * init replaces the whole list and redraws every row, so the adapter keeps no state beyond the
 * latest list.
 */
package app.retailstore.pickup

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.base.common.ext.layoutInflater
import app.core.R
import app.selectstore.repo.AddressBookWrapper

/**
 * The member's address book on the delivery tab. A tap picks the address; a long press asks for the
 * entry's options (edit, remove).
 */
class AddressBooksAdapter(owner: LifecycleOwner, val viewModel: MainViewModel) :
    RecyclerView.Adapter<StoreViewHolder>() {

    var addressBooks: List<AddressBookWrapper> = emptyList()

    init {
        // The observer is tied to owner, so updates stop once that lifecycle is destroyed.
        viewModel.selectedStore.observe(owner) {
            addressBooks = it
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = addressBooks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val view = parent.context.layoutInflater().inflate(R.layout.retail_store_pickup_item, parent, false)
        return StoreViewHolder(view)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val wrapper = addressBooks[position]
        holder.nameText.text = wrapper.name
        holder.addressText.text = wrapper.address
        holder.pickupTimeText.text = wrapper.note
        // The note line collapses when the note is empty, so entries without a note leave no blank
        // gap.
        holder.pickupTimeText.visibility = if (wrapper.note.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        holder.itemView.setOnClickListener { viewModel.loadingEvent.value = SelectAddressBook(wrapper) }
        holder.itemView.setOnLongClickListener {
            viewModel.refreshEvent.value = ShowAddressBookPopup(wrapper.id)
            // Returning true consumes the long press, so no tap event fires after the popup
            // request.
            true
        }
    }
}
