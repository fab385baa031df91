/*
 * Sends a click to the host activity's back press; ignored while the fragment is detached.
 */
package app.zennerix

import android.view.View
import com.torlanix.zennerix.ZenneRixFragment

class ZenneRixBackClickListener(
    private val fragment: ZenneRixFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
