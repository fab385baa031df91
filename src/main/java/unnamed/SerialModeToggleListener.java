/*
 * Two shared dialog click listeners that write one fixed boolean into CmsConfig's preferences
 * under the serial mode key, whichever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

import app.config.CmsConfig;

/**
 * The buttons of the settings page's serial mode dialog: ON stores the page serial mode flag as
 * on, OFF as off.
 */
public class SerialModeToggleListener implements DialogInterface.OnClickListener {
    public static final SerialModeToggleListener ON = new SerialModeToggleListener(true);
    public static final SerialModeToggleListener OFF = new SerialModeToggleListener(false);

    private final boolean enabled;

    private SerialModeToggleListener(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit writes synchronously before onClick returns, so code that reads the flag after
        // the dialog closes sees the new value.
        CmsConfig.getInstance().preferences
                .edit()
                .putBoolean("com.torlanix.cms.preference.serialMode", enabled)
                .commit();
    }
}
