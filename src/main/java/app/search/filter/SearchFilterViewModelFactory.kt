/*
 * Supplies a ViewModelProvider with a SearchFilterViewModel built from the given application and
 * repository, and rejects other classes with IllegalArgumentException.
 */
package app.search.filter

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import i.a.search.SearchRepository

class SearchFilterViewModelFactory(
    private val application: Application,
    private val repository: SearchRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for SearchFilterViewModel or any of its supertypes, such as ViewModel, so the
        // cast to T holds.
        if (modelClass.isAssignableFrom(SearchFilterViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SearchFilterViewModel(
                application,
                repository
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
