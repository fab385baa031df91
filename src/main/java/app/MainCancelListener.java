/*
 * Finishes the held main activity when its dialog is cancelled, so backing out of the dialog also
 * closes that screen.
 */
package app;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

public class MainCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public MainCancelListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
