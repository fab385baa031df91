/*
 * Sends a click to the host activity's back press; a detached fragment does nothing.
 */
package app.torrario

import android.view.View
import com.torlanix.torraRio.TorraRioFragment

class TorraRioBackClickListener(
    private val fragment: TorraRioFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
