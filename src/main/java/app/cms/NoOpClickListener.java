/*
 * Gives dialogs a shared do-nothing button handler, used for the cancel choice of the adapter's
 * app-download prompt.
 */
package app.cms;

import android.content.DialogInterface;

/**
 *  A singleton DialogInterface.OnClickListener that does nothing.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * The constructor is private, so this is the only instance.
     */
    public static final NoOpClickListener instance = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing.
    }
}
