/*
 * Sends a click to the host activity's back press; nothing happens if the fragment is detached.
 */
package app.switchlang

import android.view.View
import com.torlanix.switchlang.SwitchLangFragment

class SwitchLangBackClickListener(
    private val fragment: SwitchLangFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
