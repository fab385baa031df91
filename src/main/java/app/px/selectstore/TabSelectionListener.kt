/*
 * Records the selected tab's position on the fragment, falling back to 0 when the tab is null;
 * unselect and reselect events are ignored.
 */
package app.px.selectstore

import com.google.android.material.tabs.TabLayout
import com.torlanix.px.selectstore.SelectRetailStoreFragment

class TabSelectionListener(private val fragment: SelectRetailStoreFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        fragment.selectedTabPosition = tab?.position ?: 0
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
