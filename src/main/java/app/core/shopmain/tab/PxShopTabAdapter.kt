/*
 * Backs a ViewPager2 with one CustomPageFragment per channel, in the order the channels were
 * added. The same list also gives each tab its type and colour.
 */
package app.core.shopmain.tab

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.core.shopmain.CustomPageStoreChecker
import app.welcome.RetailStoreChannelWrapper
import com.torlanix.cms.CustomPageFragment

/**
 * One page per channel of the official shop, each the channel's custom page.
 */
class PxShopTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    val items = mutableListOf<RetailStoreChannelWrapper>()

    fun addActivatedTabs(channels: List<RetailStoreChannelWrapper>) {
        // Appends rather than replaces, so calling this twice with the same channels shows each
        // channel twice.
        items.addAll(channels)
        notifyDataSetChanged()
    }

    fun getTab(position: Int): CustomPageStoreChecker.Tab = CustomPageStoreChecker.Tab.from(items[position].typeDef)

    /** The channel's selected colour; black when it has none or it cannot be read. */
    fun getThemeColor(position: Int): Int =
        try {
            // parseColor throws on null or malformed text such as "#12"; any such exception falls
            // back to black.
            Color.parseColor(items[position].selectedColor)
        } catch (e: Exception) {
            Color.BLACK
        }

    override fun getItemCount(): Int = items.size

    /**
     * Default item ids are the positions, so each position keeps one fragment; a change to the
     * channel at a position only shows after notifyDataSetChanged.
     */
    override fun createFragment(position: Int): Fragment =
        CustomPageFragment.CustomPageFragmentFactory.newInstance(items[position].pageCode, true, false)
}
