/*
 * Builds a frame holding a vertical list of retail stores, fed by a RetailStoreAdapter bound to
 * the given lifecycle owner and view model. The list fills the frame, and the frame sets its own
 * layout height from the height argument.
 */
package app.shop.px.selectstore.delivery

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.retail.selectstore.pickup.DeliveryAddressViewModel
import app.retailstore.pickup.RetailStoreAdapter

/**
 * Content of the delivery tab's store sheet: the stores that deliver to the typed address. A
 * height of 0 or less lets the sheet size itself.
 */
class BottomSheetContentView(
    height: Int,
    owner: LifecycleOwner,
    viewModel: DeliveryAddressViewModel,
    context: Context
) : FrameLayout(context) {

    init {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = RetailStoreAdapter(owner, viewModel)
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // A positive height is used as pixels, so 600 gives 600 px; 0 or a negative value gives
        // WRAP_CONTENT.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
