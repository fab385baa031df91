/*
 * Groups UI helpers under one object name so Java and Kotlin callers reach them the same way. The
 * tint, background, keyboard and login-dialog calls pass straight to the package's top-level
 * functions, while the alert and confirm dialogs are built and shown here with
 * AlertDialog.Builder. The market checks map a market string through BrowserDomainType.fromType
 * and compare the result with Tw. Both dialogs built here return quietly on a null context, so
 * callers need no guard but also get no dialog.
 */
package app.ui.theme

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.View
import app.config.BrowserDomainType

/**
 * The UI helpers that the login and promotion screens call as `UiUtils.x(...)`: dialogs, tinting,
 * the keyboard and the market checks. Most hand on to the top-level helpers of UiUtils.kt; the
 * promotion page's density and dialog helpers are ViewUtils'.
 */
object UiUtils {

    /** The app's home market is Taiwan; other regions (HK, MY, ...) are overseas markets. */
    fun isMainMarket(market: String): Boolean = BrowserDomainType.fromType(market) == BrowserDomainType.Tw

    /** The marketing opt-in box starts checked in the home market only. */
    fun isOptInDefaultChecked(market: String): Boolean = isMainMarket(market)

    /**
     * A null drawable gives null without calling the top-level tintDrawable; any other drawable is
     * tinted with the normal and pressed colours.
     */
    fun getTintDrawable(drawable: Drawable?, normal: Int, pressed: Int): Drawable? =
        drawable?.let { app.ui.theme.tintDrawable(it, normal, pressed) }

    fun tintBackground(view: View, normal: Int, pressed: Int) = app.ui.theme.tintBackground(view, normal, pressed)

    fun hideKeyboard(context: Context?, view: View?) = app.ui.theme.hideKeyboard(context, view)

    /** An OK dialog; a cancel button too when [negativeListener] is given. No title when [title] is empty. */
    fun showAlertDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?
    ) {
        // Without a context no builder can be made, so the call does nothing instead of throwing.
        if (context == null) return
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, positiveListener)
        // The title is set only when it is non-empty, so an empty string gives no title area
        // rather than a blank one.
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        // The cancel button uses the platform's own label, and whether it appears depends only on
        // the listener.
        if (negativeListener != null) builder.setNegativeButton(android.R.string.cancel, negativeListener)
        builder.show()
    }

    /** A confirm dialog shown at once; an empty or null [negativeText] leaves the second button out. */
    fun showConfirmDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: String?,
        negativeListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?
    ) {
        if (context == null) return
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveText, positiveListener)
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        // Here the second button depends on its text, not its listener: a text with a null
        // listener still shows a button, which just closes the dialog.
        if (!negativeText.isNullOrEmpty()) builder.setNegativeButton(negativeText, negativeListener)
        if (dismissListener != null) builder.setOnDismissListener(dismissListener)
        builder.show()
    }

    /**
     * Passes everything, subtitle included, to the top-level showLoginConfirmDialog; any
     * null-context handling belongs to that function.
     */
    fun showLoginConfirmDialog(
        context: Context?,
        title: String?,
        subtitle: String?,
        onPositiveListener: DialogInterface.OnClickListener?,
        onNegativeListener: DialogInterface.OnClickListener?
    ) = app.ui.theme.showLoginConfirmDialog(context, title, subtitle, onPositiveListener, onNegativeListener)
}
