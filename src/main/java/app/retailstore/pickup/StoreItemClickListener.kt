/*
 * Click handler that marks the tapped store as the only selected one in the adapter's list, then
 * posts that whole list to the view model as a ShowPickupStoreList event.
 */
package app.retailstore.pickup

import android.view.View
import app.core.retail.selectstore.pickup.ShowPickupStoreList

class StoreItemClickListener(val adapter: RetailStoreAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Earlier selections are cleared, so only one store stays selected.
        adapter.storeList.forEach { it.isSelected = false }
        adapter.storeList[position].isSelected = true
        val storeList = adapter.storeList
        adapter.viewModel.eventLiveData.postValue(ShowPickupStoreList(storeList))
    }
}
