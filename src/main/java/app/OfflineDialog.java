/*
 * Builds, but does not show, an alert saying the network is off, with one OK button handled by the
 * listener passed in.
 */
package app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class OfflineDialog {
    public AlertDialog dialog;

    public OfflineDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        // Not cancelable, so back presses and outside taps do not dismiss it; only the OK button
        // does.
        this.dialog = new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.offline_network_disable_msg))
                .setCancelable(false)
                .setPositiveButton(
                        context.getString(R.string.ok)
                        , onClickListener
                )
                .create();
    }
}
