/*
 * Lets ViewModelProvider build the history view model with a repository; it returns that model
 * whatever class is asked for.
 */
package app.main.cache.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SalePageHistoryViewModelFactory(
    private val repository: SalePageHistoryRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SalePageHistoryViewModel(repository) as T
}
