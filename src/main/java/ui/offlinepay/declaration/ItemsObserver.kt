/*
 * Passes every list the observed LiveData emits to the adapter, replacing what it displays.
 */
package ui.offlinepay.declaration

import androidx.lifecycle.Observer

internal class ItemsObserver(
    private val adapter: OfflinePayDeclarationAdapter
) : Observer<List<PaymentDeclarationItem>> {

    override fun onChanged(items: List<PaymentDeclarationItem>) {
        adapter.setItems(items)
    }
}
