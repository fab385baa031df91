/*
 * Builds a bare RecyclerView in code, then loads the shop's store list in the view lifecycle's
 * coroutine scope and filters it by the RegionFilter argument before showing it. Loading starts
 * again with every new view, and the coroutine is cancelled when that view is destroyed.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.client.ApiClientCoroutines
import app.config.AppConfig
import app.shoppingcart.delivery.region.RegionFilter
import com.torlanix.data.model.newo2o.LocationListDataList
import com.torlanix.base.views.appcompat.ActionBarFragment
import core.app.o2o.location.LocationListAdapter
import kotlinx.coroutines.launch

/**
 * The shop's pickup stores for a delivery choice of the checkout: all of them, or only the
 * domestic or the overseas ones. A tap opens the store's details.
 */
class ShoppingCartStoreListFragment : ActionBarFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument, or one of another type, falls back to showing every store.
        val filter = arguments?.getSerializable(ARG_TYPE) as? RegionFilter ?: RegionFilter.All
        val adapter = LocationListAdapter(inflater.context, object : LocationListAdapter.Listener {})
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception, or a reply with no body or no list, yields an empty list, so the
            // screen shows no stores rather than an error.
            val stores: List<LocationListDataList> = try {
                ApiClientCoroutines.cdnClient.getLocationList(AppConfig.shopId, null, null, true)
                    .body()?.datum?.lists.orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
            adapter.items.clear()
            adapter.items.addAll(stores.filter {
                when (filter) {
                    RegionFilter.All -> true
                    // Domestic means a domestic flag of exactly 1; every other value counts as
                    // abroad.
                    RegionFilter.Domestic -> it.domestic == 1
                    RegionFilter.Abroad -> it.domestic != 1
                }
            })
            // The whole list is replaced at once, so the adapter is told that the full data set
            // changed.
            adapter.notifyDataSetChanged()
        }
        return list
    }

    private companion object {
        const val ARG_TYPE = "ShoppingCartStoreListFragment.StoreListType"
    }
}
