/*
 * On each page change, sets the fragment's action bar title to the selected tab's title, keeping
 * the toolbar in step with the pager.
 */
package app.trace.tab

import androidx.viewpager2.widget.ViewPager2
import com.torlanix.trace.pager.TraceListTabFragment

class TraceTabPageCallback(private val fragment: TraceListTabFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val title = fragment.tabs[position].title
        fragment.setActionBarTitle(title)
        super.onPageSelected(position)
    }
}
