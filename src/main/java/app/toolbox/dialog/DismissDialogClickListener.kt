/*
 * Closes the floating toolbox's dialog on any click, whichever view was clicked.
 */
package app.toolbox.dialog

import android.view.View
import com.torlanix.floatingtoolbox.view.FloatingToolbox

class DismissDialogClickListener(
    private val toolbox: FloatingToolbox
) : View.OnClickListener {
    override fun onClick(v: View?) {
        toolbox.toolboxDialog.dismiss()
    }
}
