/*
 * Creates SearchViewModel with the stored application, repository and history for a
 * ViewModelProvider. A requested class that is neither SearchViewModel nor one of its supertypes
 * raises IllegalArgumentException.
 */
package i.a.search

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SearchViewModelFactory(
        val application          : Application,
        val repo                 : SearchRepository,
        val searchPageSharedPreference: SearchHistory) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            SearchViewModel(application, repo, searchPageSharedPreference) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
