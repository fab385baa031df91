/*
 * Feeds a ViewPager2 from a fixed list of fragment wrappers: the page count is the list size, and
 * each position returns the fragment held by the wrapper at that position.
 */
package app.trace.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torlanix.trace.pager.TraceListTabFragment

class TraceTabAdapter(
    private val activity: FragmentActivity,
    private val fragmentListList: List<TraceListTabFragment.FragmentWrapper>,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragmentListList.size

    override fun createFragment(position: Int): Fragment = fragmentListList[position].fragment
}
