/*
 * Builds ProductFilterViewModel bound to the given repository for a ViewModelProvider and throws
 * IllegalArgumentException for other classes.
 */
package app.productfilter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ProductFilterViewModelFactory(
        private val repository: ProductFilterRepository?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when modelClass is a supertype such as ViewModel.
        if (modelClass.isAssignableFrom(ProductFilterViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProductFilterViewModel(repository) as T
        }

        throw IllegalArgumentException(
                "Unknown ViewModel class: ${modelClass.canonicalName}")
    }
}
