/*
 * Dialog button listener that hides the welcome page's offline progress bar. Nothing happens when
 * the activity has no offline view yet. The button index is ignored, so every button of the dialog
 * behaves the same.
 */
package app;

import android.content.DialogInterface;
import android.view.View;

import com.torlanix.WelcomePageActivity;
import com.torlanix.main.WelcomeOfflineView;

public class WelcomeOfflineClickListener implements DialogInterface.OnClickListener {
    public final WelcomePageActivity activity;

    public WelcomeOfflineClickListener(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        WelcomeOfflineView welcomeOfflineView = this.activity.offlineView;
        if (welcomeOfflineView != null) {
            // The progress bar is hidden when the dialog button is pressed.
            welcomeOfflineView.progressBar.setVisibility(View.GONE);
        }
    }
}
