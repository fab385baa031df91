/*
 * Labels each tab with the title of the fragment's tab at the same position, so the tab list and
 * the pager pages must share one order.
 */
package app.trace.tab

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanix.trace.pager.TraceListTabFragment

class TraceTabConfigurator(private val fragment: TraceListTabFragment) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val title = fragment.tabs[position].title
        tab.text = title
    }
}
