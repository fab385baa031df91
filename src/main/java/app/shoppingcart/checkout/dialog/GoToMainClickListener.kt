/*
 * Dialog button listener that starts MainActivity from a GlobalPayReadyFragment, whichever button
 * was pressed.
 */
package app.shoppingcart.checkout.dialog

import android.content.DialogInterface
import android.content.Intent
import com.torlanix.MainActivity
import com.torlanix.module.shoppingcart.ui.globalpayready.GlobalPayReadyFragment

class GoToMainClickListener(
    private val fragment: GlobalPayReadyFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent(fragment.activity, MainActivity::class.java)
        // If MainActivity is already in the task, CLEAR_TOP removes the activities above it and
        // brings it to the front; NEW_TASK is set as well.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        fragment.startActivity(intent)
    }
}
