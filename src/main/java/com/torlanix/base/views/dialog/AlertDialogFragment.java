/*
 * DialogFragment that builds an AlertDialog from string and boolean arguments and attaches button
 * listeners from public fields. Each button has three field names; the static helper first picks,
 * in order, the first one that is not null.
 */
package com.torlanix.base.views.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog with a title, a message and up to two buttons, all read from its arguments ("title",
 * "message", "cancelable", "positiveButtonText", "negativeButtonText"); a button without text is
 * left out. The callers set the button listeners under the names positiveClickListener,
 * positiveListener or positiveButtonListener (and the negative ones alike); the one that is set
 * is used.
 */
public class AlertDialogFragment extends DialogFragment {

    /**
     * Listeners are plain fields, not arguments, so a dialog re-created from saved state has its
     * texts but none of these listeners.
     */
    @Nullable
    public DialogInterface.OnClickListener positiveClickListener;

    @Nullable
    public DialogInterface.OnClickListener negativeClickListener;

    @Nullable
    public DialogInterface.OnClickListener positiveListener;

    @Nullable
    public DialogInterface.OnClickListener negativeListener;

    @Nullable
    public DialogInterface.OnClickListener positiveButtonListener;

    @Nullable
    public DialogInterface.OnClickListener negativeButtonListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without arguments an empty bundle is used, giving a cancelable dialog with no title, no
        // message and no buttons.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        setCancelable(args.getBoolean("cancelable", true));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        String title = args.getString("title");
        // An empty title is skipped like a missing one.
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setMessage(args.getString("message"));
        String positiveText = args.getString("positiveButtonText");
        // Only a missing text leaves the button out; an empty string still adds it. With no
        // listener set, the button just closes the dialog.
        if (positiveText != null) {
            // positiveClickListener wins over positiveListener, which wins over
            // positiveButtonListener; the negative side follows the same order.
            builder.setPositiveButton(positiveText, first(positiveClickListener, positiveListener, positiveButtonListener));
        }
        String negativeText = args.getString("negativeButtonText");
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, first(negativeClickListener, negativeListener, negativeButtonListener));
        }
        return builder.create();
    }

    @Nullable
    private static DialogInterface.OnClickListener first(DialogInterface.OnClickListener... listeners) {
        // Returns null when every argument is null.
        for (DialogInterface.OnClickListener listener : listeners) {
            if (listener != null) {
                return listener;
            }
        }
        return null;
    }
}
