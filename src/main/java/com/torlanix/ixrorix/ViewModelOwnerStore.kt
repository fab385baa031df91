/*
 * Function object that returns a ViewModelStore by passing its fragment and two expression strings
 * to CommonHelpers.getViewModelStore on each call.
 */
package com.torlanix.ixrorix

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.util3.CommonHelpers

/**
 * Supplies the activity's ViewModelStore, so view models obtained through it are shared across
 * fragments of that activity.
 */
class ViewModelOwnerStore(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return CommonHelpers.getViewModelStore(
            fragment,
            "requireActivity()",
            "requireActivity().viewModelStore"
        )
    }
}
