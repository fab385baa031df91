/*
 * Share data that ties the device info content to the activity sharing it. Both fields are set
 * after the no-argument super constructor runs.
 */
package app.core.base.ui.deviceinfo;

import android.app.Activity;

import app.util2.share.ShareData;

/**
 * Shares the device info text from the given activity.
 */
public class DeviceInfoHelper extends ShareData {

    public DeviceInfoHelper(DeviceInfoData data, Activity activity) {
        super();
        this.content = data;
        this.activity = activity;
    }
}
