/*
 * Labels each tab with the name of the provider at the same position in the adapter, which keeps
 * tabs aligned with pages.
 */
package app.productfilter.selected

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class FilterTabConfigurator(private val adapter: FilterPagerAdapter) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = adapter.providers[position].name
    }
}
