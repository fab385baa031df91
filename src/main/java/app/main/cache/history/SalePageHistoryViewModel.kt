/*
 * Loads sale pages through the repository in viewModelScope and exposes them, along with a loading
 * flag, as read-only live data.
 */
package app.main.cache.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.productcard.ProductCardEntity
import kotlinx.coroutines.launch

/**
 * The recently browsed sale pages and whether they are loading.
 */
class SalePageHistoryViewModel(private val repository: SalePageHistoryRepository) : ViewModel() {

    private val _salePages = MutableLiveData<List<ProductCardEntity>>()
    val salePages: LiveData<List<ProductCardEntity>> = _salePages

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * ids is the comma-joined sale page id list, newest first.
     */
    fun load(ids: String) {
        // Set before the launch so observers see loading at once. The finally block clears it
        // after success, failure or cancellation.
        _loading.value = true
        viewModelScope.launch {
            try {
                _salePages.value = repository.getSalePages(ids)
            } catch (e: Exception) {
                // A failure leaves the previous list unchanged.
                e.printStackTrace()
            } finally {
                _loading.value = false
            }
        }
    }
}
