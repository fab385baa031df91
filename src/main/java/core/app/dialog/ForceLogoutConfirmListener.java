/*
 * Works through the ForceLogoutDialog it holds, using its member preferences and activity; every
 * button runs the same logout.
 */
package core.app.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.torlanix.WelcomePageActivity;

import app.config.AppConfig;

/**
 * Confirming a forced logout clears the member's preferences, keeps the current app version as
 * the last one used, and starts the app again from the welcome screen.
 */
public class ForceLogoutConfirmListener implements DialogInterface.OnClickListener {
    public final ForceLogoutDialog dialog;

    public ForceLogoutConfirmListener(ForceLogoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // clear and putString share one editor, and clear takes effect first, so after apply the
        // last-version entry is the only one left.
        dialog.prefsProvider.prefs.edit()
                .clear()
                .putString(ForceLogoutDialog.VersionPrefs.LAST_VERSION_KEY, AppConfig.getAppVersionName())
                .apply();
        Intent intent = new Intent(dialog.activity, WelcomePageActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back cannot return to the
        // logged-out screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        dialog.activity.startActivity(intent);
        dialog.activity.finish();
    }
}
