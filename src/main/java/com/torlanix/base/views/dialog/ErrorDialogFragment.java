/*
 * DialogFragment that builds an AlertDialog from its arguments, with an optional title, a message
 * and a single OK button.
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
 * An error notice with the "title" and "message" of its arguments and one OK button, whose
 * click goes to onClickListener (set by some callers as listener).
 */
public class ErrorDialogFragment extends DialogFragment {

    @Nullable
    public DialogInterface.OnClickListener onClickListener;

    @Nullable
    public DialogInterface.OnClickListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Missing arguments give an empty bundle, so the dialog has neither title nor message.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        String title = args.getString("title");
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setMessage(args.getString("message"));
        // The platform's localized OK text is used. onClickListener wins over listener, and with
        // neither set the button just closes the dialog.
        builder.setPositiveButton(android.R.string.ok, onClickListener != null ? onClickListener : listener);
        return builder.create();
    }
}
