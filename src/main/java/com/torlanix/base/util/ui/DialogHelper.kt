/*
 * A static entry point, callable from Java, that passes every argument unchanged to the themed
 * options dialog.
 */
package com.torlanix.base.util.ui

import android.content.Context
import android.content.DialogInterface

/**
 * The shopping cart's option dialogs: a message with up to two buttons (a button without text
 * is left out), as app.ui.theme's showOptionsDialog shows them.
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
        // The full package name is needed, because inside this object an unqualified
        // showOptionsDialog would call this method itself.
        app.ui.theme.showOptionsDialog(context, title, message, positiveText, positiveListener, negativeText, negativeListener,
            cancelable, dismissListener)
    }
}
