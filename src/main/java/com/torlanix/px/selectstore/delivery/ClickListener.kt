/*
 * Handles clicks for a RetailStoreAddressSelectFragment, with the branch fixed at construction
 * choosing the action. Branch 0 opens the address book page in Add mode, branch 1 asks for
 * location, and any other value throws NullPointerException.
 */
package com.torlanix.px.selectstore.delivery

import android.view.View
import com.torlanix.web.AddressBooksWebViewFragment

class ClickListener(private val branch: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
                when (branch) {
            0 -> (target as RetailStoreAddressSelectFragment).openAddressBookWebView(AddressBooksWebViewFragment.PageType.Add)
            // Both flags are set before ensureLocationEnabled runs, so any code it reaches already
            // sees them set.
            1 -> {
                (target as RetailStoreAddressSelectFragment).locationViewModel.shouldStartPolling = true
                (target).isPermissionSnackbarPending = true
                (target).ensureLocationEnabled()
            }
                    else -> throw NullPointerException()
                }
    }
}
