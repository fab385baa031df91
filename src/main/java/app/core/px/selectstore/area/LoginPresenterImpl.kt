/*
 * Adapter that draws the stores held in the view model's retailStores and sends taps back to
 * selectStore. The view model owns the list, and every count and bind reads its current value
 * instead of a copy.
 */
package app.core.px.selectstore.area

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.base.common.ext.layoutInflater
import app.core.R
import app.retailstore.pickup.StoreViewHolder

/**
 * Stores of the picked area; a tap opens them on the map with the tapped store selected.
 */
class LoginPresenterImpl(owner: LifecycleOwner, private val viewModel: LoginStateChanger) :
    RecyclerView.Adapter<StoreViewHolder>() {

    init {
        // Any change to the list, even to one store, redraws every row. Observing with owner stops
        // the updates once that owner is destroyed.
        viewModel.retailStores.observe(owner) { notifyDataSetChanged() }
    }

    /**
     * A null list value counts as empty, so the list shows no rows.
     */
    override fun getItemCount(): Int = viewModel.retailStores.value.orEmpty().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val view = parent.context.layoutInflater().inflate(R.layout.retail_store_pickup_item, parent, false)
        return StoreViewHolder(view)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = viewModel.retailStores.value.orEmpty()[position]
        holder.nameText.text = store.name
        holder.addressText.text = store.address
        holder.pickupTimeText.text = store.pickupTime
        // GONE removes the empty pickup time row from the layout instead of leaving a blank gap.
        holder.pickupTimeText.visibility = if (store.pickupTime.isEmpty()) View.GONE else View.VISIBLE
        // The position is read when the tap happens, not when the row is bound, so a row that has
        // moved since binding still selects the right store.
        holder.itemView.setOnClickListener { viewModel.selectStore(holder.adapterPosition) }
    }
}
