/*
 * Dialog button handler that ignores which button was pressed and tells the main activity's view
 * model to move on through showNext.
 */
package app;

import android.content.DialogInterface;

import com.torlanix.MainActivity;

public class NavigationDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public NavigationDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        activity.viewModel.showNext();
    }
}
