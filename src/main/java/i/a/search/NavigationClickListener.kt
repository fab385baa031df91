/*
 * Calls toggle() on the fragment's host activity when it is an NyBaseDrawerActivity; a null or
 * other activity makes the click do nothing.
 */
package i.a.search

import android.view.View
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.search.SearchPageFragment

class NavigationClickListener(val fragment: SearchPageFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.activity
        val drawerActivity = activity as? NyBaseDrawerActivity
        drawerActivity?.toggle()

    }

}
