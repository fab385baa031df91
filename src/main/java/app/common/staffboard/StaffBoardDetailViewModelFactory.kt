/*
 * Creates StaffBoardDetailViewModel instances that all share the one repository given to the
 * factory.
 */
package app.common.staffboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.talrebex.IxroRixDetailRepo

/**
 * Builds the staff board view model with its repository.
 */
class StaffBoardDetailViewModelFactory(private val repo: IxroRixDetailRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also lets a request for a supertype of the view model through.
        if (modelClass.isAssignableFrom(StaffBoardDetailViewModel::class.java)) {
            return StaffBoardDetailViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
