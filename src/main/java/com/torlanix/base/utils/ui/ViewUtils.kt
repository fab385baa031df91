/*
 * Stateless helpers for the cart screens. The dialog methods return silently for a null context
 * and build platform AlertDialogs, except showCustomDialog, which passes its arguments to the
 * themed options dialog. createRoundCornerDrawable always resolves resources against the
 * application context.
 */
package com.torlanix.base.utils.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.AppContextHolder
import com.google.android.material.snackbar.Snackbar

/**
 * View helpers of the shopping cart screens: dialogs, a snack bar, a round-cornered background
 * and density conversion.
 */
object ViewUtils {

    /**
     * toInt truncates: 1.5 dp at density 2.0 gives 3 px, but 1 dp at density 1.5 gives 1, not 2.
     */
    @JvmStatic
    fun dpToPx(dp: Float, metrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics).toInt()

    /** A short message at the bottom of the fragment's view. */
    @JvmStatic
    fun showSnackbar(fragment: Fragment, message: String?) {
        // A fragment without a view, before onCreateView or after onDestroyView, shows nothing.
        val view = fragment.view ?: return
        // A null message shows as empty text.
        Snackbar.make(view, message.orEmpty(), Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The drawable res tinted: filled with fillColor and outlined with strokeColor (a plain
     * rounded rectangle when res is not a shape).
     */
    @JvmStatic
    fun createRoundCornerDrawable(@DrawableRes res: Int, fillColor: Int, strokeColor: Int): Drawable {
        val context: Context = AppContextHolder.appContext
        // mutate gives this drawable its own state, so recolouring it leaves other users of the
        // resource untouched; a missing or non-shape resource falls back to a new rectangle.
        val drawable = ContextCompat.getDrawable(context, res)?.mutate() as? GradientDrawable ?: GradientDrawable().apply {
            // 8 dp in pixels, for example 24 px at density 3.0.
            cornerRadius = 8 * context.resources.displayMetrics.density
        }
        drawable.setColor(fillColor)
        // About 1 dp and at least 1 px: density 0.75 truncates to 0 and is raised to 1, while
        // density 2.75 gives 2.
        drawable.setStroke(context.resources.displayMetrics.density.toInt().coerceAtLeast(1), strokeColor)
        return drawable
    }

    @JvmStatic
    fun showCustomDialog(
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
        app.ui.theme.showOptionsDialog(context, title, message, positiveText, positiveListener, negativeText, negativeListener,
            cancelable, dismissListener)
    }

    @JvmStatic
    fun showMessageDialog(context: Context?, message: String?, cancelable: Boolean, buttonText: String?, listener: DialogInterface.OnClickListener?) {
        context ?: return
        // A single button; with cancelable false, the back key cannot dismiss the dialog.
        AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable).setPositiveButton(buttonText, listener).show()
    }

    @JvmStatic
    fun showConfirmDialog(context: Context?, message: String?, positiveClick: DialogInterface.OnClickListener?, neutralClick: DialogInterface.OnClickListener?) {
        context ?: return
        // The platform's own OK and Cancel strings are used, with Cancel in the neutral slot.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, positiveClick)
            .setNeutralButton(android.R.string.cancel, neutralClick)
            .show()
    }

    /** A message with three buttons (positive, negative, neutral); cancelListener runs when it is cancelled. */
    @JvmStatic
    fun showThreeButtonDialog(
        context: Context?,
        message: String?,
        positiveText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: String?,
        negativeListener: DialogInterface.OnClickListener?,
        neutralText: String?,
        neutralListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        context ?: return
        // The cancel listener runs when the dialog is cancelled, for example with back, not when a
        // button is pressed.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveText, positiveListener)
            .setNegativeButton(negativeText, negativeListener)
            .setNeutralButton(neutralText, neutralListener)
            .setOnCancelListener(cancelListener)
            .show()
    }

    @JvmStatic
    fun showAlertDialog(context: Context?, message: String?, listener: DialogInterface.OnClickListener?) {
        context ?: return
        // The OK button dismisses the dialog even when listener is null.
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, listener).show()
    }
}
