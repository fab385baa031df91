/*
 * Single shared slot for the store tree dialog that is currently open.
 */
package core.app.o2o.location.tree.dialog;

import android.content.DialogInterface;

/**
 * The store tree dialog that is open now, if any.
 */
public final class DialogRegistry {
    public static final DialogRegistry current = new DialogRegistry();

    /**
     * This is written by whoever opens the dialog and reset to null by DialogHolder.clearDialog.
     */
    public DialogInterface dialog;

    private DialogRegistry() {
    }
}
