/*
 * Tab listener that restyles tabs as the selection moves. A selected tab is recoloured by the
 * fragment, an unselected tab gets a transparent background, and reselection does nothing.
 */
package promotion.detail.presenter

import app.promotion.R
import com.google.android.material.tabs.TabLayout
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment

class PromoteTabSelectedListener(
        private val fragment: PromoteDetailFragment

) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.updateTabColorOf(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // When getTabView returns null for the position, the background is left unchanged.
        val view = fragment.getTabView(fragment.tabLayout, tab.position)
        if (view != null) {
            view.setBackgroundColor(fragment.mContext.resources.getColor(R.color.transparent, null))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

}
