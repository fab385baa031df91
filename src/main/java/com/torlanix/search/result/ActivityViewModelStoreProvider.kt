/*
 * Returns the view model store of the activity hosting the fragment, so view models obtained
 * through it are shared at activity scope.
 */
package com.torlanix.search.result

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
