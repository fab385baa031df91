/*
 * Wraps an optional dialog listener. A given delegate alone decides whether the dialog closes,
 * while without one the button simply dismisses it.
 */
package app.prompt;

import android.content.DialogInterface;

/** A dialog button listener that hands the click to [delegate]; with none it only closes the dialog. */
public class DelegatingClickListener implements DialogInterface.OnClickListener {

    private final DialogInterface.OnClickListener delegate;

    public DelegatingClickListener(DialogInterface.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (delegate != null) {
            delegate.onClick(dialog, which);
        } else {
            dialog.dismiss();
        }
    }
}
