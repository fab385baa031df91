/*
 * A shared click listener that ignores the click; AlertDialog buttons still dismiss their dialog.
 */
package app.promotion.list.ui

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        /* no-op */
    }
}
