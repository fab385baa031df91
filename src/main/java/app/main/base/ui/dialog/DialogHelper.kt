package app.main.base.ui.dialog

import android.content.Context
import android.content.DialogInterface

/**
 * Dialogs of the coupon list.
 */
object DialogHelper {
    /** A message the user has to confirm with OK; OK runs the listener. */
    @JvmStatic
    fun showNoCancelDialog(context: Context?, message: String?, listener: DialogInterface.OnClickListener?) =
        app.ui.theme.showNoCancelDialog(context, message, listener)
}
