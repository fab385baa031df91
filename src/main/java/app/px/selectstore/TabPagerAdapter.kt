/*
 * Supplies the pager with one page fragment per tabTypes entry, choosing the fragment class from
 * the entry's parsed tab type. The page count is the list size, so pages line up with tabs by
 * position.
 */
package app.px.selectstore

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torlanix.px.selectstore.SelectRetailStoreFragment
import com.torlanix.px.selectstore.delivery.RetailStoreAddressSelectFragment
import com.torlanix.px.selectstore.history.HistoryRetailStore
import com.torlanix.px.selectstore.pickuplist.RetailStorePickupMainFragment
import com.torlanix.px.selectstore.selectarea.SelectAreaFragment

class TabPagerAdapter(fragment: Fragment, private val tabTypes: ArrayList<String>) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = tabTypes.size

    override fun createFragment(position: Int): Fragment = when (SelectRetailStoreFragment.TabType.fromString(tabTypes[position])) {
        SelectRetailStoreFragment.TabType.Delivery -> RetailStoreAddressSelectFragment()

        SelectRetailStoreFragment.TabType.Pickup -> RetailStorePickupMainFragment()

        // The area page gets an empty arguments bundle rather than null arguments.
        SelectRetailStoreFragment.TabType.Area -> SelectAreaFragment().apply { arguments = Bundle() }

        SelectRetailStoreFragment.TabType.History -> HistoryRetailStore()
        else -> throw IllegalStateException()
    }
}
