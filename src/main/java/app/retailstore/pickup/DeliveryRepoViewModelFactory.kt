/*
 * Builds RetailStoreDeliveryRepoViewModel instances with the Application passed in, for
 * ViewModelProvider, and refuses any other requested class.
 */
package app.retailstore.pickup

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DeliveryRepoViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of that view model, such as ViewModel itself;
        // any unrelated class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(RetailStoreDeliveryRepoViewModel::class.java)) {
            return RetailStoreDeliveryRepoViewModel(application) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
