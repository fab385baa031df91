/*
 * Shows every string it observes as the message of a new dialog that has a single OK button whose
 * listener does nothing.
 */
package app.promotion.list.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.torlanix.shop.s039996.R

class ErrorDialogObserver(val context: Context): Observer<String> {

    override fun onChanged(error: String) {
        AlertDialog.Builder(context)
            .setMessage(error)
            .setPositiveButton(R.string.ok, NoOpClickListener)
            .show()
    }

}
