/*
 * Builds AppCompat alert dialogs in the context's theme.
 */
package com.torlanix.core.util.theme

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Dialogs in the app's theme.
 */
object ThemeUtils {
    /**
     * A dialog with an optional title and up to two buttons; a button without text is left out.
     */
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
        onDismiss: DialogInterface.OnDismissListener?
    ) {
        // A null context shows nothing.
        context ?: return
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setOnDismissListener(onDismiss)
        // Only null counts as no text here; an empty string still adds an empty button.
        if (positiveText != null) builder.setPositiveButton(positiveText, positiveListener)
        if (negativeText != null) builder.setNegativeButton(negativeText, negativeListener)
        // Creates and shows the dialog in one call; the dialog is not returned, so callers react
        // only through the listeners.
        builder.show()
    }
}
