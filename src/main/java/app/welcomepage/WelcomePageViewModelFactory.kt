/*
 * Builds the welcome page view model for ViewModelProvider and gives it a WelcomePageRepo made
 * from the stored context. Any class it cannot satisfy makes it throw.
 */
package app.welcomepage

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WelcomePageViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Because isAssignableFrom is used, a request for a supertype such as ViewModel itself
        // also gets a WelcomePageViewModel.
        if (modelClass.isAssignableFrom(WelcomePageViewModel::class.java)) {
            return WelcomePageViewModel(
                repo = WelcomePageRepo(context)
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
    }
}
