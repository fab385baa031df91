/*
 * Dialog click listener that dismisses the dialog for any button pressed; callers can reuse the
 * single companion instance rather than allocating.
 */
package com.torlanix.module.login.checksum

import android.content.DialogInterface

/**
 * Dismiss the Dialog.
 */
class DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        val instance = DismissDialogListener()
    }
}
