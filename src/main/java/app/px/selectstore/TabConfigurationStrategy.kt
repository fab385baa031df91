/*
 * Sets the title, and for the Delivery and Pickup tabs an icon, on each tab of the store selection
 * tab layout. The tab's type comes from the fragment's tabTypes entry at the tab's position,
 * parsed by TabType.fromString. Titles come from string resources exposed by each page class.
 * Types that match none of the four branches leave the tab unchanged.
 */
package app.px.selectstore

import androidx.core.content.ContextCompat
import com.torlanix.shop.s039996.R
import app.ui.theme.createIconStateDrawable
import app.ui.theme.dpToPx
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanix.px.selectstore.SelectRetailStoreFragment
import com.torlanix.px.selectstore.delivery.RetailStoreAddressSelectFragment
import com.torlanix.px.selectstore.history.HistoryRetailStore
import com.torlanix.px.selectstore.pickuplist.RetailStorePickupListFragment
import com.torlanix.px.selectstore.selectarea.SelectAreaFragment

class TabConfigurationStrategy(private val fragment: SelectRetailStoreFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The position indexes fragment.tabTypes, so it must fall within that collection.
        when (SelectRetailStoreFragment.TabType.fromString(fragment.tabTypes[position])) {
            SelectRetailStoreFragment.TabType.Delivery -> {
                tab.text = fragment.getString(RetailStoreAddressSelectFragment.deliveryTabTitle)
                // Icons need a context; when the fragment's context is null, only the text is set.
                fragment.context?.let {
                    // The normal and selected colors are the same, so this icon keeps one color
                    // when selected; its size is 18dp converted to pixels with the fragment's
                    // display metrics.
                    tab.icon = createIconStateDrawable(
                        context = it, iconId = R.string.icon_delivery_scooter_frame,
                        iconSize = dpToPx(18f, fragment.resources.displayMetrics),
                        normalColor = ContextCompat.getColor(it, R.color.cms_color_black_40),
                        selectedColor = ContextCompat.getColor(it, R.color.cms_color_black_40)
                    )
                }
            }

            SelectRetailStoreFragment.TabType.Pickup -> {
                tab.text = fragment.getString(RetailStorePickupListFragment.pickupTabTitleRes)
                fragment.context?.let {
                    tab.icon = ContextCompat.getDrawable(it, R.drawable.ic_store)
                }
            }

            // Area and History tabs get a title only, with no icon.
            SelectRetailStoreFragment.TabType.Area -> {
                tab.text = fragment.getString(SelectAreaFragment.areaSearchTabTitle)
            }

            SelectRetailStoreFragment.TabType.History -> tab.text =
                fragment.getString(HistoryRetailStore.historyTabTitleRes)

            else -> {}
        }
    }
}
