package com.torlanix.base.util.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * The shopping cart's option dialogs: a message with up to two buttons (a button without text
 * is left out).
 */
object DialogHelper {
    @JvmStatic
    fun showOptionsDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: String?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
        dismissListener: DialogInterface.OnDismissListener?,
    ) {
        context ?: return
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
        if (positiveText != null) builder.setPositiveButton(positiveText, positiveListener)
        if (negativeText != null) builder.setNegativeButton(negativeText, negativeListener)
        builder.setOnDismissListener(dismissListener).show()
    }
}
