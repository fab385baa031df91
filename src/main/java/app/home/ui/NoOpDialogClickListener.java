/*
 * A single shared instance of a dialog button listener that ignores every click. Use it wherever a
 * listener is required but no action is wanted.
 */
package app.home.ui;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    private NoOpDialogClickListener() {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
