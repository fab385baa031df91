/*
 * Singleton that closes the store tree dialog recorded in DialogRegistry and then clears the
 * record.
 */
package core.app.o2o.location.tree;

import android.content.DialogInterface;

import core.app.o2o.location.tree.dialog.DialogRegistry;

/**
 * Closes the store tree dialog when its page goes away, so no dialog outlives the page.
 */
public final class DialogHolder {
    private static final DialogHolder INSTANCE = new DialogHolder();

    private DialogHolder() {
    }

    public static DialogHolder getInstance() {
        return INSTANCE;
    }

    public void clearDialog() {
        DialogInterface dialog = DialogRegistry.current.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // The record is cleared even when no dialog was set. A second call therefore finds null
        // and does nothing.
        DialogRegistry.current.dialog = null;
    }
}
