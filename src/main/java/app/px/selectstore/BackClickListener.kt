/*
 * Turns any click on the attached view into a back press on the given activity.
 */
package app.px.selectstore

import android.view.View
import com.torlanix.px.selectstore.SelectRetailStoreActivity

class BackClickListener(private val activity: SelectRetailStoreActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
