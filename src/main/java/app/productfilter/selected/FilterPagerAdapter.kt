/*
 * Supplies a ViewPager2 with fragments built on demand from a list of providers, so page count and
 * order follow that list.
 */
package app.productfilter.selected

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FilterPagerAdapter(hostFragment: Fragment) : FragmentStateAdapter(hostFragment) {
    var providers: List<FragmentProvider> = emptyList()

    override fun getItemCount(): Int = providers.count()

    override fun createFragment(position: Int): Fragment {
        return providers[position].provider()
    }
}
