/*
 * Builds BrivaNorViewModel for ViewModelProvider from the supplied MemberHelper, and any other
 * requested class throws IllegalArgumentException.
 */
package app.brivanor.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.member.sync.MemberHelper

class BrivaNorViewModelFactory(private val memberHelper: MemberHelper) : ViewModelProvider.Factory {
    /**
     * One repository per factory, shared by every view model this factory creates.
     */
    private val repo = BrivaNorRepository()

    @Suppress("UNCHECKED_CAST")

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BrivaNorViewModel::class.java)) {
            return BrivaNorViewModel(repo, memberHelper) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
    }
}
