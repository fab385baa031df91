/*
 * Share content whose text is the device info string passed in.
 */
package app.core.base.ui.deviceinfo;

import app.util2.share.ShareContent;

/**
 * The device info text as content to share.
 */
public class DeviceInfoData extends ShareContent {

    public DeviceInfoData(String info) {
        super();
        this.text = info;
    }
}
