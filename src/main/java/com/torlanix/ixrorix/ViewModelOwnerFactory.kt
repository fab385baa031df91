package com.torlanix.ixrorix

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util3.CommonHelpers

/**
 * Supplies the activity's default ViewModelProvider.Factory, pairing with ViewModelOwnerStore for
 * activity-scoped view models.
 */
class ViewModelOwnerFactory(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return CommonHelpers.getViewModelFactory(
            fragment,
            "requireActivity()",
            "requireActivity().defaultViewModelProviderFactory"
        )
    }
}
