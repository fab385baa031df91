/*
 * Supplies a ViewModelProvider.Factory chosen by branch. Branches 0 and 1 reuse the hosting
 * activity's default factory, while branches 2 and 3 build the pickup store list and delivery repo
 * factories from the application context. Calling it before the fragment is attached fails,
 * because requireActivity throws and a null context fails the Application cast.
 */
package com.torlanix.px.selectstore.delivery

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.retailstore.pickup.DeliveryRepoViewModelFactory
import app.retailstore.pickup.PickupStoreListViewModelFactory
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider(private val branch: Int, private val target: Any) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
                when (branch) {
            0, 1 -> return (target as Fragment).requireActivity().defaultViewModelProviderFactory
            2 -> return PickupStoreListViewModelFactory((target as RetailStoreAddressSelectFragment).context?.applicationContext as Application)
            3 -> return DeliveryRepoViewModelFactory((target as RetailStoreAddressSelectFragment).context?.applicationContext as Application)
                    else -> throw NullPointerException()
                }
    }
}
