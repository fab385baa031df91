/*
 * Finds a provider for the requested view model class. It first looks for an exact class match,
 * then for any registered class that is a subtype of the requested one. When nothing matches, it
 * throws IllegalArgumentException.
 */
package app.core.module.coupon.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates the coupon view models from the provider registered for each view model class.
 */
class CouponViewModelFactory(
    private val providers: Map<out Class<out ViewModel>, Provider<out ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // When several registered subtypes match, the first one in the map's iteration order wins.
        val provider = providers.entries.firstOrNull { it.key == modelClass }?.value
            ?: providers.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown view model class $modelClass")
        @Suppress("UNCHECKED_CAST")
        return provider.get() as T
    }
}
